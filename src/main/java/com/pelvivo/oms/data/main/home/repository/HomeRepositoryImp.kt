/*
 * Fulfils the dashboard contract by forwarding to the HomeApi that dependency injection supplies.
 */
package com.pelvivo.oms.data.main.home.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.home.HomeModel
import javax.inject.Inject

class HomeRepositoryImp @Inject constructor(
    val homeApi: HomeApi
) : HomeRepository {

    override suspend fun getUserDashboard(
        headerMap: HashMap<String, String>,
        deviceToken: String
    ): ApiResponse<HomeModel> {

        // Any exception thrown by the request propagates to the caller.
        return homeApi.getUserDashboard(headerMap, deviceToken)
    }

}
