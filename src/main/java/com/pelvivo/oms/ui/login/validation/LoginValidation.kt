/*
 * Results of the login field checks that the login view model reports.
 */
package com.pelvivo.oms.ui.login.validation

enum class LoginValidation {
    EMPTY_USER_NAME, INVALID_USER_NAME, EMPTY_PASSWORD, ALL_VALIDATED
}
