/*
 * Builds the argument-less navigation action from the authorized-persons list to the
 * add-authorized-person screen.
 */
package com.pelvivo.oms.ui.main.authorizedperson.list

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvivo.oms.R

class AuthorizedPersonsListFragmentDirections private constructor() {
  companion object {
    fun actionAuthorizedPersonsListFragmentToAddAuthorizedPersonFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authorizedPersonsListFragment_to_addAuthorizedPersonFragment)
  }
}
