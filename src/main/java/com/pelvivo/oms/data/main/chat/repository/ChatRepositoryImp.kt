/*
 * Implements ChatRepository by passing every argument unchanged to the matching ChatApi call and
 * returning its ApiResponse as is. No caching, mapping or error handling happens here, so
 * exceptions thrown by a failed request reach the caller. The ChatApi instance is supplied through
 * constructor injection.
 */
package com.pelvivo.oms.data.main.chat.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.chat.AddMessageRequest
import com.pelvivo.oms.data.main.chat.ChatMessageListResponse
import com.pelvivo.oms.data.main.chat.MessageListRequest
import javax.inject.Inject
import okhttp3.MultipartBody

class ChatRepositoryImp @Inject constructor(val chatApi: ChatApi) : ChatRepository {
    /**
     * The interface names this parameter user_id, so a named argument must use user_id when the
     * call goes through ChatRepository and userId when it goes through this class.
     */
    override suspend fun getRTMToken(
        headers: HashMap<String, String>?, userId: Int
    ): ApiResponse<String> {
        return chatApi.getRTMToken(headers, userId)
    }

    override suspend fun getChatMessageList(
        headers: HashMap<String, String>?,
        messageListRequest: MessageListRequest?
    ): ApiResponse<ChatMessageListResponse> {
        return chatApi.getUserChatMessages(headers, messageListRequest)
    }

    override suspend fun addNewMessage(
        headers: HashMap<String, String>?, addMessageRequest: AddMessageRequest?
    ): ApiResponse<Any> {
        return chatApi.addNewChatMessage(headers, addMessageRequest)
    }

    override suspend fun uploadChatImage(
        headers: HashMap<String, String>?, file: MultipartBody.Part?
    ): ApiResponse<String> {
        return chatApi.uploadChatImage(headers, file)
    }
}
