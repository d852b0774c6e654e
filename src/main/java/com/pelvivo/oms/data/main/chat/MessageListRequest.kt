/*
 * Paging request for a user's chat messages, sent as page_number, user_id and records_limit.
 */
package com.pelvivo.oms.data.main.chat

import com.google.gson.annotations.SerializedName

data class MessageListRequest(
    @SerializedName("page_number")
    val pageNumber: Int? = null,

    @SerializedName("user_id")
    val userId: Int? = null,

    @SerializedName("records_limit")
    val recordsLimit: Int? = null,
)
