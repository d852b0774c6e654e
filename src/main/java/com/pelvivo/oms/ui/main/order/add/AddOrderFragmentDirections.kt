/*
 * Supplies argument-free NavDirections for the single action from the add-order screen to the
 * bulk-order screen.
 */
package com.pelvivo.oms.ui.main.order.add

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvivo.oms.R

class AddOrderFragmentDirections private constructor() {
  companion object {
    fun actionAddOrderFragmentToAddBulkOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addOrderFragment_to_addBulkOrderFragment)
  }
}
