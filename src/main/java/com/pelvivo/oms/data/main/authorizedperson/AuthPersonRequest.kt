package com.pelvivo.oms.data.main.authorizedperson

import com.google.gson.annotations.SerializedName

/**
 * Used for both add and update; authId stays null on add, and Gson leaves null fields out.
 */
data class AuthPersonRequest(
    @SerializedName("auth_id")
    var authId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("designation")
    var designation: String? = null
)
