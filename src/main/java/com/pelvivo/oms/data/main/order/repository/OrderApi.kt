/*
 * Declares the order endpoints as a Retrofit interface. Each call suspends until the server
 * replies and wraps the decoded body in ApiResponse. Every method takes a header map built by the
 * caller, so any authentication headers come from outside this interface. OrderRepositoryImp
 * forwards each repository call to the matching method here.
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
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface OrderApi {
    @POST("api/getCustomerOrderList")
    suspend fun getOrderList(
        @Body orderRequest: OrderListRequest?,
        @HeaderMap headerMap: HashMap<String, String>?
    ): ApiResponse<OrderListResponse>

    /**
     * Cancellation is sent as a GET with the order id in the query string, for example
     * api/cancelOrder?order_id=42, and the reply body is left untyped as Any.
     */
    @GET("api/cancelOrder")
    suspend fun cancelOrder(
        @Query("order_id") order_id: Int,
        @HeaderMap headerMap: HashMap<String, String>?
    ): ApiResponse<Any>

    @GET("api/getPlantsList")
    suspend fun getPlantList(
        @HeaderMap headerMap: HashMap<String, String>?,
    ): ApiResponse<List<PlantListItem>>

    @POST("api/placeNewOrder")
    suspend fun placeNewOrder(
        @HeaderMap headerMap: HashMap<String, String>?,
        @Body orderData: PlaceOrderRequest?
    ): ApiResponse<Any>

    @PUT("api/updateProcessingOrder")
    suspend fun updateOrder(
        @HeaderMap headerMap: HashMap<String, String>?,
        @Body orderData: PlaceOrderRequest?
    ): ApiResponse<Any>

    /**
     * Sent as a multipart form: each entry in parts becomes a named form field, and file is
     * attached as one more part carrying the upload.
     */
    @Multipart
    @POST("api/importOrdersFromExcel")
    suspend fun placeBulkOrder(
        @HeaderMap header: HashMap<String, String>?,
        @PartMap parts: HashMap<String, RequestBody>?,
        @Part file: MultipartBody.Part?
    ): ApiResponse<Any>


}
