/*
 * Defines the chat operations that callers depend on, one for each ChatApi endpoint, with the same
 * optional header map, request bodies and ApiResponse results, so the network layer can be swapped
 * behind it.
 */
package com.pelvivo.oms.data.main.chat.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.chat.AddMessageRequest
import com.pelvivo.oms.data.main.chat.ChatMessageListResponse
import com.pelvivo.oms.data.main.chat.MessageListRequest
import okhttp3.MultipartBody
import retrofit2.http.HeaderMap
import retrofit2.http.Part
import retrofit2.http.Query

interface ChatRepository {
    suspend fun getRTMToken(
        @HeaderMap headers: HashMap<String, String>?,
        @Query("user_id") user_id: Int
    ): ApiResponse<String>

    /**
     * Corresponds to ChatApi.getUserChatMessages, under a different name.
     */
    suspend fun getChatMessageList(
        @HeaderMap headers: HashMap<String, String>?,
        messageListRequest: MessageListRequest?
    ): ApiResponse<ChatMessageListResponse>

    suspend fun addNewMessage(
        @HeaderMap headers: HashMap<String, String>?,
        addMessageRequest: AddMessageRequest?
    ): ApiResponse<Any>

    suspend fun uploadChatImage(
        @HeaderMap headers: HashMap<String, String>?, @Part file : MultipartBody.Part?
    ): ApiResponse<String>
}
