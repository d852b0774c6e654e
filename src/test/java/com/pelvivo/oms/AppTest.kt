package com.pelvivo.oms

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.stubs.keystore.AndroidKeyStoreProvider
import com.pelvivo.oms.stubs.server.ApiServer
import com.pelvivo.oms.ui.login.LoginActivity
import com.pelvivo.oms.ui.main.HomeActivity
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The host side of every test: the API replacement on a loopback port (one per sandbox, as
 * URL.BASE_URL is read once), the device keystore stand-in, and helpers that drive the app as a
 * user does and wait for its background calls.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: ApiServer by lazy {
            ApiServer.start(0).also { System.setProperty("oms.base_url", it.baseUrl()) }
        }
        const val CUSTOMER = "marlow"
        const val CUSTOMER_PASSWORD = "Marlow@2024"
        const val AUTHORIZED = "ana.sitoe"
        const val AUTHORIZED_PASSWORD = "Ana@2024"
    }

    @Before
    fun startHost() {
        server
        AndroidKeyStoreProvider.install()
        // The prefs object outlives each test in the sandbox: start each from empty prefs.
        SharedPrefsManager.prefs!!.edit().clear().commit()
    }

    /** Runs the main looper until [done] holds, while the app's calls run on their own threads. */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** The home screen's controller from the last [login], to recreate it as the system may. */
    lateinit var homeController: ActivityController<HomeActivity>

    fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast()?.toString() == text }

    /** Logs in through the login screen, as a user does, and returns the home screen it opens. */
    fun login(user: String = CUSTOMER, password: String = CUSTOMER_PASSWORD): HomeActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.etUsername.setText(user)
        activity.binding.etPassword.setText(password)
        activity.binding.btnLogin.performClick()
        waitUntil { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        homeController = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        return homeController.get()
    }

    /** The fragment shown by the nav host with id [hostId]. */
    fun FragmentActivity.shown(hostId: Int = R.id.favHome): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        val host = supportFragmentManager.findFragmentById(hostId)
            ?: supportFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments }
                .flatMap { f -> f.childFragmentManager.fragments }.firstOrNull { it is NavHostFragment && it.id == hostId }
        return (host as NavHostFragment?)?.childFragmentManager?.primaryNavigationFragment
    }

    fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()
}
