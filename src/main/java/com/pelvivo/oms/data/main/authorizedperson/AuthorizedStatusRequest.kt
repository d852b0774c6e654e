package com.pelvivo.oms.data.main.authorizedperson

import com.google.gson.annotations.SerializedName

/**
 * status is the new value to store: "Y" activates, "N" deactivates.
 */
data class AuthorizedStatusRequest(
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: String
)
