/*
 * Declares the Retrofit endpoints for payments: a GET that returns the customer's payment requests
 * and a multipart POST that sends payment fields plus one file.
 */
package com.pelvivo.oms.data.main.payment.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.payment.PaymentItem
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface PaymentApi {
    @GET("api/getCustomerPaymentsRequests")
    suspend fun getPaymentList(
        @HeaderMap header: HashMap<String, String>
    ): ApiResponse<List<PaymentItem>>

    /**
     * Multipart encoding sends each PartMap entry and the file Part as separate form parts, with
     * the given headers added to the request.
     */
    @POST("api/addCustomerPayments")
    @Multipart
    suspend fun addPayment(
        @HeaderMap header: HashMap<String, String>,
        @PartMap parts: HashMap<String, RequestBody>,
        @Part file:MultipartBody.Part,
    ): ApiResponse<Any>
}
