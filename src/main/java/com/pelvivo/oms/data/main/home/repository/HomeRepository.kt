/*
 * Contract for loading the user dashboard, so callers can depend on it rather than on the Retrofit
 * interface.
 */
package com.pelvivo.oms.data.main.home.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.home.HomeModel
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface HomeRepository {

    suspend fun getUserDashboard(
        @HeaderMap headerMap: HashMap<String, String>,
        @Query("device_token") deviceToken: String,
    ): ApiResponse<HomeModel>

}
