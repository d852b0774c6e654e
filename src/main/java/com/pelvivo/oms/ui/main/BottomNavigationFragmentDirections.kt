/*
 * Builds the navigation actions that lead away from the bottom navigation screen, one function per
 * target screen. Each function wraps a fixed action id in ActionOnlyNavDirections, which carries
 * no arguments, so the target screens get no bundle from these calls. The private constructor
 * leaves the companion functions as the only way in.
 */
package com.pelvivo.oms.ui.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvivo.oms.R

class BottomNavigationFragmentDirections private constructor() {
  companion object {
    fun actionBottomNavigationFragmentToOrderDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottomNavigationFragment_to_orderDetailsFragment)

    /**
     * Called from the add-order button in BottomNavigationFragment through the app-level
     * controller.
     */
    fun actionBottomNavigationFragmentToAddOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottomNavigationFragment_to_addOrderFragment)

    fun actionBottomNavigationFragmentToAddPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottomNavigationFragment_to_addPaymentFragment)

    fun actionBottomNavigationFragmentToAuthorizedPersonsListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottomNavigationFragment_to_authorizedPersonsListFragment)

    fun actionBottomNavigationFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottomNavigationFragment_to_changePasswordFragment)

    /**
     * HomeActivity navigates with this action when it is started with the notification extra.
     */
    fun actionBottomNavigationFragmentToChatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottomNavigationFragment_to_chatFragment)
  }
}
