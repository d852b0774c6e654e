/*
 * A page of chat messages; property names serve directly as JSON keys.
 */
package com.pelvivo.oms.data.main.chat

data class ChatMessageListResponse(
    val messages: List<MessageModel>?,
    val total_records: Int? = null,
    val records_limit: Int? = null
)
