/*
 * Renews credentials for OkHttp. When a response asks for authentication, authenticate blocks
 * while getUpdatedToken sends the stored refresh and access tokens through safeApiCall. A success
 * carrying a token saves both new tokens and retries the original request with a Bearer header.
 * Any other outcome returns null, so OkHttp hands the failing response back.
 */
package com.pelvivo.oms.data.common

import android.util.Log

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.login.model.LoginResponse
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.domain.base.UiState

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator @Inject constructor(
    private val tokenApi: TokenApi
    ):BaseRepository(tokenApi),
    Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        var request: Request? = null
        // runBlocking is needed because authenticate is not a suspend function while the refresh
        // call suspends; it holds the calling thread until the refresh finishes.
        runBlocking {
           when(val result = getUpdatedToken()) {
               is UiState.Success -> {
                    Log.d("new tokem received >>",(result.data.data?.token != null).toString())
                   // A reply without a token keeps the stored tokens and gives up on the request.
                   if (result.data.data?.token == null) return@runBlocking
                   SharedPrefsManager.setStr("auth_token",result.data.data?.token)
                   // refresh_token is stored as received, without the null check that token gets.
                   SharedPrefsManager.setStr("ref_token",result.data.data?.refresh_token)
                   // header() replaces any existing Authorization value on the copied request
                   // rather than adding a second one.
                   request = response.request.newBuilder()
                           .header("Authorization","Bearer ${result.data.data?.token}")
                           .build()
               }else -> Unit
           }
        }
        return request
    }

    private suspend fun getUpdatedToken(): UiState<ApiResponse<LoginResponse>> {
        // Missing stored values are sent as empty strings rather than skipping the call.
        val refreshToken = SharedPrefsManager.getStr("ref_token")
        val authToken = SharedPrefsManager.getStr("auth_token")
        return safeApiCall {
            tokenApi.refreshAccessToken(refreshToken ?: "",authToken ?: "")
        }
    }

}
