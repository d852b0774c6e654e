/*
 * Serializable status and message pair; reading message before it is assigned throws.
 */
package com.pelvivo.oms.data.base

import kotlinx.serialization.Serializable

@Serializable
open class MetaResponse {
    var status: Int? = null
    lateinit var message: String
}
