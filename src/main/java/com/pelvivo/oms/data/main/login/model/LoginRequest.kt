/*
 * Pairs a user name with a password for a login attempt.
 */
package com.pelvivo.oms.data.main.login.model

data class LoginRequest(
    val user_name: String,
    val password: String
)
