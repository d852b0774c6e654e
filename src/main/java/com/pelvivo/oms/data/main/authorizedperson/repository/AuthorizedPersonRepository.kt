/*
 * Puts the authorized-person calls behind suspend methods that take the same header map and
 * request bodies as AuthorizedPersonApi. Callers can then depend on this interface rather than on
 * Retrofit.
 */
package com.pelvivo.oms.data.main.authorizedperson.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.authorizedperson.AuthPersonRequest
import com.pelvivo.oms.data.main.authorizedperson.AuthorizedPerson
import com.pelvivo.oms.data.main.authorizedperson.AuthorizedStatusRequest
import retrofit2.http.Body
import retrofit2.http.HeaderMap

interface AuthorizedPersonRepository {
    suspend fun getAuthorizedPersonList(@HeaderMap headerMap: HashMap<String, String>): ApiResponse<List<AuthorizedPerson>>

    suspend fun updateAuthorizedStatus(
        @HeaderMap headerMap: HashMap<String, String>,
        @Body authorizedStatusRequest: AuthorizedStatusRequest,
    ): ApiResponse<Any>

    suspend fun addAuthPersonRequest(
        @HeaderMap headerMap: HashMap<String, String>,
        @Body authPersonRequest: AuthPersonRequest,
    ): ApiResponse<Any>

    suspend fun updateAuthPersonRequest(
        @HeaderMap headerMap: HashMap<String, String>,
        @Body authPersonRequest: AuthPersonRequest,
    ): ApiResponse<Any>

}
