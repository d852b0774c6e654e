/*
 * Implements UserRepository by passing each call straight to the injected UserApi. It adds no
 * caching, retry or error handling, so any exception thrown by the Retrofit call reaches the
 * caller.
 */
package com.pelvivo.oms.data.main.login.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.login.model.ChangePasswordRequest
import com.pelvivo.oms.data.main.login.model.LoginRequest
import com.pelvivo.oms.data.main.login.model.LoginResponse
import javax.inject.Inject

class UserRepositoryImp @Inject constructor(private val userAPI: UserApi) : UserRepository {

    /**
     * Delegates to UserApi.loginResponse, which has a different name but the same request and
     * response types.
     */
    override suspend fun loginUser(loginRequest: LoginRequest): ApiResponse<LoginResponse> {
        return userAPI.loginResponse(loginRequest)
    }

    override suspend fun changePassword(
        headerMap: HashMap<String, String>,
        changePasswordRequest: ChangePasswordRequest
    ): ApiResponse<Any> {
        return userAPI.changePassword(headerMap, changePasswordRequest)
    }
}
