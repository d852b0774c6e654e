/*
 * Tests where the splash screen goes. After one second it starts LoginActivity when logged out, or
 * HomeActivity when logged in. The tests also follow how the DATA_NOTIFICATION extra reaches home,
 * which then opens chat. launch builds the splash with optional extras, checks the timing and
 * returns the started intent.
 */
package com.pelvivo.oms.ui

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.pelvivo.oms.AppTest
import com.pelvivo.oms.R
import com.pelvivo.oms.common.utils.Constants
import com.pelvivo.oms.ui.login.LoginActivity
import com.pelvivo.oms.ui.main.BottomNavigationFragment
import com.pelvivo.oms.ui.main.HomeActivity
import com.pelvivo.oms.ui.main.chat.ChatFragment
import com.pelvivo.oms.ui.splash.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : AppTest() {

    /** Launches the splash with [extras] and returns what it starts once its second is up. */
    private fun launch(extras: Bundle? = null): Intent {
        val intent = Intent(Intent.ACTION_MAIN).apply { extras?.let { putExtras(it) } }
        val splash = Robolectric.buildActivity(SplashScreen::class.java, intent).setup().get()
        // At 900 ms nothing has started yet. After another 100 ms the splash has started its next
        // activity and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun aNotificationLaunchWhileLoggedInOpensChat() {
        login()
        // A string under DATA_NOTIFICATION is passed through unchanged.
        val next = launch(Bundle().apply { putString(Constants.DATA_NOTIFICATION, "new message") })
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals("new message", next.getStringExtra(Constants.DATA_NOTIFICATION))
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertTrue(home.shown() is ChatFragment)
        val chat = home.findViewById<RecyclerView>(R.id.rvChat)!!
        // The chat screen loads its messages from the server.
        waitUntil { (chat.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun loggedOutTheSplashOpensLogin() {
        val next = launch(Bundle().apply { putString(Constants.DATA_NOTIFICATION, "ignored") })
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // When logged out, the extra is dropped.
        assertTrue(!next.hasExtra(Constants.DATA_NOTIFICATION))
    }

    @Test
    fun loggedInOtherExtrasAreForwardedAndAPlainLaunchShowsTheTabs() {
        login()
        val forwarded = launch(Bundle().apply { putString("sender", "support") })
        // Other extras are wrapped into a Bundle under DATA_NOTIFICATION, and that also makes home
        // open chat.
        val bundle = forwarded.getBundleExtra(Constants.DATA_NOTIFICATION)!!
        assertEquals("support", bundle.getString("sender"))
        val chat = Robolectric.buildActivity(HomeActivity::class.java, forwarded).setup().get()
        assertTrue(chat.shown() is ChatFragment)

        val plain = launch()
        assertEquals(HomeActivity::class.java.name, plain.component!!.className)
        // A plain launch carries no extra and shows the tabs.
        assertTrue(!plain.hasExtra(Constants.DATA_NOTIFICATION))
        val home = Robolectric.buildActivity(HomeActivity::class.java, plain).setup().get()
        assertTrue(home.shown() is BottomNavigationFragment)
    }
}
