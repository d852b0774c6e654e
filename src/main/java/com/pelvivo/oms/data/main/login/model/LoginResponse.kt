/*
 * Every field defaults to null, so kotlinx.serialization accepts responses that omit any of them.
 */
package com.pelvivo.oms.data.main.login.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    var token: String? = null,
    var refresh_token: String? = null,
    var user: UserData? = null,
)
