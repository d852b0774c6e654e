/*
 * Declares one Retrofit call that posts the refresh token and the current token as form fields to
 * public/user/refresh-token, parsed as ApiResponse<LoginResponse>.
 */
package com.pelvivo.oms.data.common

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.login.model.LoginResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {
    @FormUrlEncoded
    @POST("public/user/refresh-token")
    suspend fun refreshAccessToken(
        @Field("refresh_token") refreshToken: String,
        @Field("token") token: String
    ):ApiResponse<LoginResponse>
}
