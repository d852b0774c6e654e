/*
 * Pairs the old and new password values under snake_case field names.
 */
package com.pelvivo.oms.data.main.login.model

data class ChangePasswordRequest(
    val old_pass: String,
    val new_pass: String,
)
