/*
 * Declares an empty view model that holds no state or methods.
 */
package com.pelvivo.oms.ui.main.authorizedperson.add

import androidx.lifecycle.ViewModel

class AddAuthorizedPersonViewModel : ViewModel()
