/*
 * Abstracts payment data access behind suspend calls whose signatures mirror the payment API, so
 * callers need not depend on Retrofit directly.
 */
package com.pelvivo.oms.data.main.payment.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.payment.PaymentItem
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.HeaderMap
import retrofit2.http.Part
import retrofit2.http.PartMap

interface PaymentRepository {
    suspend fun getPaymentList(
        @HeaderMap headers: HashMap<String, String>
    ): ApiResponse<List<PaymentItem>>

    /**
     * Form fields arrive as a name-to-body map and exactly one file part is required.
     */
    suspend fun addPayment(
        @HeaderMap headers: HashMap<String, String>,
        @PartMap parts: HashMap<String, RequestBody>,
        @Part file:MultipartBody.Part,
    ): ApiResponse<Any>
}
