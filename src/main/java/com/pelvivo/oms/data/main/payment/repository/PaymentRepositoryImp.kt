/*
 * Implements the repository by forwarding each call unchanged to the injected API, with no
 * caching, mapping or error handling, so network exceptions reach the caller.
 */
package com.pelvivo.oms.data.main.payment.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.payment.PaymentItem
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PaymentRepositoryImp @Inject constructor(
    val paymentApi: PaymentApi
) : PaymentRepository {

    override suspend fun getPaymentList(headers: HashMap<String, String>): ApiResponse<List<PaymentItem>> {
        return paymentApi.getPaymentList(headers)
    }

    override suspend fun addPayment(
        headers: HashMap<String, String>,
        parts: HashMap<String, RequestBody>,
        file: MultipartBody.Part
    ): ApiResponse<Any> {
        // Arguments keep the same order the API method declares.
        return paymentApi.addPayment(headers,parts,file)
    }

}
