/*
 * Declares the Retrofit endpoints for listing authorized persons, changing one's status, and
 * adding or updating one. Retrofit builds the implementation, and each suspend call returns the
 * parsed ApiResponse or throws on failure.
 */
package com.pelvivo.oms.data.main.authorizedperson.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.authorizedperson.AuthPersonRequest
import com.pelvivo.oms.data.main.authorizedperson.AuthorizedPerson
import com.pelvivo.oms.data.main.authorizedperson.AuthorizedStatusRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface AuthorizedPersonApi {
    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL's path. Every
     * headerMap entry is sent as a request header.
     */
    @GET("api/getAuthorizedPersonList")
    suspend fun getAuthorizedPersonList(@HeaderMap headerMap: HashMap<String, String>): ApiResponse<List<AuthorizedPerson>>

    @POST("api/updateAPStatus")
    suspend fun updateAuthorizedPersonStatus(
        @HeaderMap headerMap: HashMap<String, String>,
        @Body authorizedStatusRequest: AuthorizedStatusRequest,
    ): ApiResponse<Any>

    @POST("api/addAuthorizedPerson")
    suspend fun addAuthorizedPerson(
        @HeaderMap headerMap: HashMap<String, String>,
        @Body authPersonRequest: AuthPersonRequest,
    ): ApiResponse<Any>

    @POST("api/updateAuthorizedPerson")
    suspend fun updateAuthorizedPerson(
        @HeaderMap headerMap: HashMap<String, String>,
        @Body authPersonRequest: AuthPersonRequest,
    ): ApiResponse<Any>

}
