/*
 * Declares the Retrofit endpoints for login and password change. Each is a suspending POST that
 * sends its request object as the body and returns the server reply wrapped in ApiResponse.
 */
package com.pelvivo.oms.data.main.login.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.login.model.ChangePasswordRequest
import com.pelvivo.oms.data.main.login.model.LoginRequest
import com.pelvivo.oms.data.main.login.model.LoginResponse
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface UserApi {

    @POST("public/user/login")
    suspend fun loginResponse(
        @Body
        loginRequest: LoginRequest
    ): ApiResponse<LoginResponse>

    /**
     * Unlike login, this call takes caller-supplied headers, and each entry in the map is sent as
     * one request header.
     */
    @POST("api/changePassword")
    suspend fun changePassword(
        @HeaderMap
        headers: HashMap<String, String>,
        @Body
        changePasswordRequest: ChangePasswordRequest
    ): ApiResponse<Any>

}
