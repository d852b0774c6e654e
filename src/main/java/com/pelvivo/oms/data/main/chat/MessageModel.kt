/*
 * One chat message as read by Gson. Every parameter has a default, so ids fall back to 0 and the
 * other fields to null when keys are absent.
 */
package com.pelvivo.oms.data.main.chat

import com.google.gson.annotations.SerializedName

data class MessageModel(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("sender_id")
    var senderId: Int = 0,

    @SerializedName("receiver_id")
    var receiverId: Int = 0,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("chat_date_time")
    var chatDateTime: String? = null,

    @SerializedName("media_id")
    var mediaId: String? = null,

    @SerializedName("message_type")
    var messageType: Int? = null,
)
