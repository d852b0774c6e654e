/*
 * Implements OrderRepository as a thin pass-through over OrderApi, which is supplied through the
 * @Inject constructor. Every method hands its arguments straight to one API call and returns that
 * call's ApiResponse unchanged. It adds no caching, retries or error mapping, so any exception
 * from the network call reaches the caller.
 */
package com.pelvivo.oms.data.main.order.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.order.model.OrderListRequest
import com.pelvivo.oms.data.main.order.model.OrderListResponse
import com.pelvivo.oms.data.main.order.model.PlaceOrderRequest
import com.pelvivo.oms.data.main.order.model.PlantListItem
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap

class OrderRepositoryImp @Inject constructor(
    val orderApi: OrderApi
) : OrderRepository {
    override suspend fun getOrderList(
        orderListRequest: OrderListRequest?,
        headerMap: HashMap<String, String>?
    ): ApiResponse<OrderListResponse> {
        return orderApi.getOrderList(orderListRequest, headerMap)
    }

    override suspend fun cancelOrder(
        order_id: Int,
        headerMap: HashMap<String, String>?
    ): ApiResponse<Any> {
        return orderApi.cancelOrder(order_id, headerMap)
    }

    override suspend fun getPlantList(headerMap: HashMap<String, String>?): ApiResponse<List<PlantListItem>> {
        return orderApi.getPlantList(headerMap)
    }

    override suspend fun placeOrder(
        @HeaderMap headerMap: HashMap<String, String>?,
        @Body orderRequest: PlaceOrderRequest?
    ): ApiResponse<Any> {
        // The arguments keep the header-then-body order that OrderApi.placeNewOrder expects,
        // unlike getOrderList, where the body comes first.
        return orderApi.placeNewOrder(headerMap, orderRequest)
    }

    override suspend fun updateOrder(
        headerMap: HashMap<String, String>?,
        orderRequest: PlaceOrderRequest?
    ): ApiResponse<Any> {
        return orderApi.updateOrder(headerMap, orderRequest)
    }

    override suspend fun placeBulkOrder(
        headerMap: HashMap<String, String>?,
        parts: HashMap<String, RequestBody>?,
        file: MultipartBody.Part?
    ): ApiResponse<Any> {
        // Parts and file pass through exactly as the caller built them, so form field names and
        // the file part's content type must be set before this call.
        return orderApi.placeBulkOrder(headerMap, parts, file)
    }
}
