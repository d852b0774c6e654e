/*
 * Runs the payment screen's two network calls inside viewModelScope and exposes each call's state
 * through a read-only LiveData backed by a private event holder. Each call posts Loading, gets
 * headers from getBaseHeader, calls PaymentRepository, then posts Success with the raw ApiResponse
 * or Error with the caught exception. Before sending, adding a payment turns every form field into
 * a text/plain part and the file into an image/jpeg multipart part.
 */
package com.pelvivo.oms.ui.main.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.payment.PaymentItem
import com.pelvivo.oms.data.main.payment.repository.PaymentRepository
import com.pelvivo.oms.domain.base.UiState
import com.pelvivo.oms.ui.common.BaseViewModel
import com.pelvivo.oms.ui.common.SingleLiveEvent
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PaymentViewModel @Inject constructor(
    val paymentRepository: PaymentRepository
) : BaseViewModel() {

    /**
     * The holder is private so only this class posts states, and observers read it through
     * paymentListApiCall.
     */
    private val _paymentListApiCall = SingleLiveEvent<UiState<ApiResponse<List<PaymentItem>>>>()
    val paymentListApiCall: LiveData<UiState<ApiResponse<List<PaymentItem>>>> = _paymentListApiCall

    private val _addPaymentApiCall = SingleLiveEvent<UiState<ApiResponse<Any>>>()
    val addPaymentApiCall: LiveData<UiState<ApiResponse<Any>>> = _addPaymentApiCall

    fun getPaymentList() {
        viewModelScope.launch {
            // Loading is posted before the try, so observers see it even when building the headers
            // fails.
            _paymentListApiCall.value = UiState.Loading()
            try {
                val headers = getBaseHeader()
                val response = paymentRepository.getPaymentList(headers)
                _paymentListApiCall.value = UiState.Success(response)
            } catch (e: Exception) {
                _paymentListApiCall.value = UiState.Error(e)
            }
        }
    }

    fun addPayment(paymentData: Map<String, String>, file: File?) {
        viewModelScope.launch {
            _addPaymentApiCall.value = UiState.Loading()

            val requestData = hashMapOf<String, RequestBody>()
            // Each map entry becomes a text body under the same key, e.g. "amount" to "1500"
            // becomes a text/plain part named amount.
            paymentData.forEach {(key, value) ->
                requestData[key] = value.toRequestBody("text/plain".toMediaTypeOrNull())
            }

            val imageMultipart = file?.run {
                val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                // The file goes under the form field "image" and keeps its own name as the
                // filename.
                MultipartBody.Part.createFormData("image", file.name, requestFile)
            }

            try {
                val headers = getBaseHeader()
                val response = paymentRepository.addPayment(headers, requestData, imageMultipart!!)
                _addPaymentApiCall.value = UiState.Success(response)
            } catch (e: Exception) {
                _addPaymentApiCall.value = UiState.Error(e)
            }
        }
    }
}
