/*
 * Defines the login and password-change operations that callers use, matching UserApi's parameters
 * so callers can depend on this interface instead of the Retrofit one.
 */
package com.pelvivo.oms.data.main.login.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.login.model.ChangePasswordRequest
import com.pelvivo.oms.data.main.login.model.LoginRequest
import com.pelvivo.oms.data.main.login.model.LoginResponse
import retrofit2.http.Body
import retrofit2.http.HeaderMap

interface UserRepository {

    suspend fun loginUser(
        @Body
        loginRequest: LoginRequest
    ): ApiResponse<LoginResponse>

    /**
     * The payload type is Any, so callers get no typed data back from a password change.
     */
    suspend fun changePassword(
        @HeaderMap
        headerMap: HashMap<String, String>,
        @Body
        changePasswordRequest: ChangePasswordRequest
    ): ApiResponse<Any>

}
