/*
 * Hosts the dashboard's bottom tabs. initViews finds the child nav host and sets the bottom graph
 * on its controller. It then binds the bottom bar to that controller and replaces the bar's
 * item-selection handling with custom navigation. Every tab is navigated to single-top after
 * popping back to home, which stays on the stack and has its state saved. The category,
 * opportunities and profile tabs also restore their saved state. For example, with the stack home,
 * category, tapping profile saves and pops category and then pushes profile. A later tap on
 * category restores it. The add-order button uses the app-level controller, not the tab
 * controller.
 */
package com.pelvivo.oms.ui.main

import android.util.Log
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.pelvivo.oms.R
import com.pelvivo.oms.common.extensions.safeNavigate
import com.pelvivo.oms.databinding.FragmentBottomNavigationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomNavigationFragment : Hilt_BottomNavigationFragment<FragmentBottomNavigationBinding>() {

    /**
     * Assigned in initViews. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun inflateLayout(layoutInflater: LayoutInflater): FragmentBottomNavigationBinding =
        FragmentBottomNavigationBinding.inflate(layoutInflater)


    override fun initViews() {
        super.initViews()

        val navHostFragment = childFragmentManager.findFragmentById(R.id.dashBoardNavHost) as NavHostFragment
        navController = navHostFragment.navController
        // The graph is set here instead of in the layout, so the controller has no destinations
        // until this line runs.
        navController.navInflater.inflate(R.xml.bottom_nav_graph).also {
            navController.graph = it
        }

        // Must run before setOnItemSelectedListener below. That call replaces the selection
        // listener installed here, while the bar keeps the destination syncing that this call set
        // up.
        binding.dashBordBottomNavView.setupWithNavController(navController)
        binding.ivAddOrder.setOnClickListener() {
            findAppMainNavController().safeNavigate(BottomNavigationFragmentDirections.actionBottomNavigationFragmentToAddOrderFragment())
        }
        // Empty handler, so tapping the current tab again triggers no navigation.
        binding.dashBordBottomNavView
            .setOnNavigationItemReselectedListener {

            }

        binding.dashBordBottomNavView.setOnItemSelectedListener {
            Log.d("Item", it.itemId.toString())
            when (it.itemId) {
                R.id.homeFragment -> {
                    // Skipped when home is already shown. Otherwise, stacked tabs are popped down
                    // to home with their state saved, and no second home is pushed.
                    if (navController.currentDestination?.id != R.id.homeFragment)
                        navController.navigate(R.id.homeFragment, null, NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .setPopUpTo(R.id.homeFragment, false, true)
                            .build())
                }
                R.id.categoryFragment -> {
                    if (navController.currentDestination?.id != R.id.categoryFragment) {
                        // Tabs sit right above home, each keeping its saved state for the next visit.
                        val options = NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .setRestoreState(true)
                            .setPopUpTo(R.id.homeFragment, false, true)
                            .build()
                        navController.navigate(R.id.categoryFragment, null, options)
                    }
                }
                // Same options as the category tab.
                R.id.opportunitiesFragment -> {
                    if (navController.currentDestination?.id != R.id.opportunitiesFragment) {
                        val options = NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .setRestoreState(true)
                            .setPopUpTo(R.id.homeFragment, false, true)
                            .build()
                        navController.navigate(R.id.opportunitiesFragment, null, options)
                    }
                }
                R.id.profileFragment -> {
                    if (navController.currentDestination?.id != R.id.profileFragment) {
                        val options = NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .setRestoreState(true)
                            .setPopUpTo(R.id.homeFragment, false, true)
                            .build()
                        navController.navigate(R.id.profileFragment, null, options)
                    }
                }
                else -> {
                }

            }
            // Returning true for every item, including the unmatched ones, lets the bar show the
            // tapped item as selected.
            true
        }
    }

}
