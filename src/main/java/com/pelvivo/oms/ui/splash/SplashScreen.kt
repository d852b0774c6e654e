/*
 * Shows a full-screen splash for one second, then opens the home screen if a saved login flag is
 * set or the login screen otherwise, and closes itself. onCreate loads both images, hides the
 * system bars and posts redirect on a main-looper handler. onDestroy clears that handler. Any
 * notification payload from the launching intent is passed on to the home screen.
 */
package com.pelvivo.oms.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.pelvivo.oms.R
import com.pelvivo.oms.common.extensions.loadResource
import com.pelvivo.oms.common.utils.Constants
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.databinding.ActivitySplashScreenBinding
import com.pelvivo.oms.ui.common.BaseActivity
import com.pelvivo.oms.ui.login.LoginActivity
import com.pelvivo.oms.ui.main.HomeActivity

class SplashScreen : BaseActivity<ActivitySplashScreenBinding>() {

    /**
     * Bound to the main looper, so the delayed redirect runs on the UI thread.
     */
    private val handler by lazy { Handler(mainLooper) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBg.loadResource(R.drawable.splash_bg)
        binding.ivPump.loadResource(R.drawable.pump_image)
        handler.postDelayed({
            redirect()
        }, 1000)
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun redirect() {
        if (SharedPrefsManager.getBool("is_loggedIn")) {
            val intent = Intent(this, HomeActivity::class.java)
            // Forward any notification payload from the launching intent
            if (this.intent.hasExtra(Constants.DATA_NOTIFICATION)) {
                intent.putExtra(
                    Constants.DATA_NOTIFICATION,
                    this.intent.getStringExtra(Constants.DATA_NOTIFICATION)
                )
            } else if (this.intent.extras != null) {
                // With no string payload, the whole extras Bundle goes under the same key, so
                // HomeActivity may find either a String or a Bundle there.
                intent.putExtra(Constants.DATA_NOTIFICATION, this.intent.extras)
            }
            startActivity(intent)
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        // Finishing removes the splash from the back stack, so pressing back never returns here.
        finish()
    }

    // A splash left or recreated before the delay ends redirects no more.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivitySplashScreenBinding =
        ActivitySplashScreenBinding.inflate(layoutInflater)
}
