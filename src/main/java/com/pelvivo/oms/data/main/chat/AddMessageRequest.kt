/*
 * Body for sending a chat message. Gson @SerializedName maps each property to a snake_case JSON
 * key, and every field defaults to null, so callers set only what they need.
 */
package com.pelvivo.oms.data.main.chat

import com.google.gson.annotations.SerializedName

data class AddMessageRequest(
    @SerializedName("to_user")
    var toUser: Int? = null,

    @SerializedName("user_id")
    var userId: Int? = null,

    @SerializedName("to_user_id")
    var toUserId: Int? = null,

    @SerializedName("is_notification_require")
    var isNotificationRequire: Int? = null,

    @SerializedName("media_id")
    var mediaId: String? = null,

    @SerializedName("message_type")
    var messageType: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("from_user_id")
    var fromUserId: Int? = null,
)
