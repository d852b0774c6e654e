/*
 * Declares the Retrofit endpoints for chat. They fetch a messaging token for a user id, list the
 * messages of a single chat, post a new message and upload one image. Each is a suspend call that
 * sends the optional map as request headers and returns the server reply wrapped in ApiResponse.
 */
package com.pelvivo.oms.data.main.chat.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.chat.AddMessageRequest
import com.pelvivo.oms.data.main.chat.ChatMessageListResponse
import com.pelvivo.oms.data.main.chat.MessageListRequest
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ChatApi {
    @GET("api/getRTMToken")
    suspend fun getRTMToken(
        @HeaderMap header: HashMap<String, String>?,
        @Query("user_id") user_id: Int
    ): ApiResponse<String>

    @POST("api/getSingleChatMessagesList")
    suspend fun getUserChatMessages(
        @HeaderMap header: HashMap<String, String>?, @Body messageListRequest: MessageListRequest?
    ): ApiResponse<ChatMessageListResponse>

    @POST("api/addNewChatMessage")
    suspend fun addNewChatMessage(
        @HeaderMap header: HashMap<String, String>?, @Body message: AddMessageRequest?
    ): ApiResponse<Any>

    /**
     * Multipart encoding sends the file part as form data; Retrofit rejects a multipart method
     * that has no Part parameter.
     */
    @Multipart
    @POST("api/uploadChatImage")
    suspend fun uploadChatImage(
        @HeaderMap header: HashMap<String, String>?, @Part file : MultipartBody.Part?
    ): ApiResponse<String>
}
