/*
 * Retrofit builds the implementation of this dashboard request at runtime.
 */
package com.pelvivo.oms.data.main.home.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.home.HomeModel
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface HomeApi {

    /**
     * headerMap entries become request headers; deviceToken goes in the device_token query
     * parameter.
     */
    @GET("api/getUserDashboard")
    suspend fun getUserDashboard(
        @HeaderMap headerMap: HashMap<String, String>,
        @Query("device_token") deviceToken: String,
    ): ApiResponse<HomeModel>

}
