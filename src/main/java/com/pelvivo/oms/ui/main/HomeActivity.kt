/*
 * Inflates the home layout. When the launching intent carries the notification extra, it opens the
 * chat screen through the favHome nav host's controller, using the chat action from the bottom
 * navigation screen.
 */
package com.pelvivo.oms.ui.main

import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import com.pelvivo.oms.R
import com.pelvivo.oms.common.extensions.safeNavigate
import com.pelvivo.oms.common.utils.Constants
import com.pelvivo.oms.databinding.ActivityHomeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding>() {

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        // Only the presence of the extra is checked, and its value is never read.
        if (intent.hasExtra(Constants.DATA_NOTIFICATION)) {
            // The cast throws ClassCastException if favHome is not a NavHostFragment.
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.favHome) as NavHostFragment
            navHostFragment.navController.safeNavigate(BottomNavigationFragmentDirections.actionBottomNavigationFragmentToChatFragment())
        }
    }
}
