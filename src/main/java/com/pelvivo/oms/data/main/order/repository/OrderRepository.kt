/*
 * Defines the order operations that callers use without touching HTTP: listing, cancelling,
 * placing, updating and bulk-importing orders, plus fetching the plant list. Each operation
 * returns the same ApiResponse type as OrderApi. OrderRepositoryImp fulfils every one of them by
 * delegating to that interface one call at a time.
 */
package com.pelvivo.oms.data.main.order.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.order.model.OrderListRequest
import com.pelvivo.oms.data.main.order.model.OrderListResponse
import com.pelvivo.oms.data.main.order.model.PlaceOrderRequest
import com.pelvivo.oms.data.main.order.model.PlantListItem
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryName

interface OrderRepository {
    suspend fun getOrderList(
        @Body orderListRequest: OrderListRequest?,
        @HeaderMap headerMap: HashMap<String, String>?
    ): ApiResponse<OrderListResponse>

    suspend fun cancelOrder(
        @QueryName order_id: Int,
        @HeaderMap headerMap: HashMap<String, String>?
    ): ApiResponse<Any>

    suspend fun getPlantList(
        @HeaderMap headerMap: HashMap<String, String>?,
    ): ApiResponse<List<PlantListItem>>

    /**
     * Named placeOrder here but served by OrderApi.placeNewOrder in the implementation, so
     * searching for one name will not find the other.
     */
    suspend fun placeOrder(
        @HeaderMap headerMap: HashMap<String, String>?,
        @Body orderRequest: PlaceOrderRequest?
    ): ApiResponse<Any>

    suspend fun updateOrder(
        @HeaderMap headerMap: HashMap<String, String>?,
        @Body orderRequest: PlaceOrderRequest?
    ): ApiResponse<Any>

    suspend fun placeBulkOrder(
        @HeaderMap headerMap: HashMap<String, String>?,
        @PartMap parts: HashMap<String, RequestBody>?,
        @Part file: MultipartBody.Part?
    ): ApiResponse<Any>
}
