/*
 * Runs the order screen's network calls and reports each call's progress to observers. Every
 * public method starts a coroutine in viewModelScope and first posts UiState.Loading to that
 * call's own private event holder. It then awaits an OrderRepository function, passing headers
 * from getBaseHeader(). It finishes by posting either UiState.Success with the response or
 * UiState.Error with the caught exception. Views observe the read-only LiveData getters, while
 * only this class writes states.
 */
package com.pelvivo.oms.ui.main.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.order.model.OrderListRequest
import com.pelvivo.oms.data.main.order.model.OrderListResponse
import com.pelvivo.oms.data.main.order.model.PlaceOrderRequest
import com.pelvivo.oms.data.main.order.model.PlantListItem
import com.pelvivo.oms.data.main.order.repository.OrderRepository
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

/**
 * Gets its repository through constructor injection, and BaseViewModel supplies the
 * getBaseHeader() that every call passes along.
 */
class OrderViewModel @Inject constructor(val orderRepository: OrderRepository) :
    BaseViewModel() {

    /**
     * Each operation has its own holder, so a cancel result is never delivered to observers of the
     * order list or of any other call.
     */
    private val _orderListApiCall = SingleLiveEvent<UiState<ApiResponse<OrderListResponse>>>()
    private val _cancelOrderApiCall = SingleLiveEvent<UiState<ApiResponse<Any>>>()
    private val _getPlantListApi = SingleLiveEvent<UiState<ApiResponse<List<PlantListItem>>>>()
    private val _placeOrderApiCall = SingleLiveEvent<UiState<ApiResponse<Any>>>()
    private val _updateOrderApiCall = SingleLiveEvent<UiState<ApiResponse<Any>>>()
    private val _placeBulkOrderApiCall = SingleLiveEvent<UiState<ApiResponse<Any>>>()

    /**
     * Each getter returns the matching private holder typed as LiveData, which hides value
     * assignment from callers.
     */
    val orderListApiCall: LiveData<UiState<ApiResponse<OrderListResponse>>>
        get() = _orderListApiCall
    val cancelOrderApiCall: LiveData<UiState<ApiResponse<Any>>>
        get() = _cancelOrderApiCall
    val getPlantListAPi: LiveData<UiState<ApiResponse<List<PlantListItem>>>>
        get() = _getPlantListApi
    val placeOrderApi: LiveData<UiState<ApiResponse<Any>>>
        get() = _placeOrderApiCall
    val updateOrderApi: LiveData<UiState<ApiResponse<Any>>>
        get() = _updateOrderApiCall
    val placeBulkOrderApi: LiveData<UiState<ApiResponse<Any>>>
        get() = _placeBulkOrderApiCall

    /**
     * Sends pageNumber and order_status as given, and passes a null search through unchanged into
     * the request.
     */
    fun getOrderList(pageNumber: Int, order_status: String, search: String?) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be assigned directly and
            // Loading reaches observers before the request starts.
            _orderListApiCall.value = UiState.Loading()

            // The constructor takes status, page size, page and search in that order, so
            // pageNumber 2 with status "x" builds OrderListRequest("x", 15, 2, search).
            try {
                // 15 orders per page
                val orderListRequestObject =
                    OrderListRequest(order_status, 15, pageNumber, search)
                val orderListResponse = orderRepository.getOrderList(orderListRequestObject,
                    getBaseHeader())
                _orderListApiCall.value = UiState.Success(orderListResponse)
            } catch (e: Exception) {
                // Any Exception thrown by the header lookup or the repository call becomes an
                // Error state for observers rather than escaping the coroutine.
                _orderListApiCall.value = UiState.Error(e)
            }
        }
    }

    /**
     * Sends only the id plus headers, and the reply is kept untyped as ApiResponse<Any>.
     */
    fun cancelOrder(order_id: Int) {
        viewModelScope.launch {
            _cancelOrderApiCall.value = UiState.Loading()

            try {
                val cancelOrderResponse = orderRepository.cancelOrder(order_id, getBaseHeader())
                _cancelOrderApiCall.value = UiState.Success(cancelOrderResponse)
            } catch (e: Exception) {
                _cancelOrderApiCall.value = UiState.Error(e)
            }
        }
    }

    /**
     * Takes no parameters, and its result reaches observers of getPlantListAPi as a
     * List<PlantListItem>.
     */
    fun getPlantList() {
        viewModelScope.launch {
            _getPlantListApi.value = UiState.Loading()

            try {
                val plantListResponse = orderRepository.getPlantList(getBaseHeader())
                _getPlantListApi.value = UiState.Success(plantListResponse)
            } catch (e: Exception) {
                _getPlantListApi.value = UiState.Error(e)
            }
        }
    }

    /**
     * Uses the same PlaceOrderRequest type as updateOrder; the two differ only in the repository
     * function called and the holder they post to.
     */
    fun placeNewOrder(orderRequest: PlaceOrderRequest) {
        viewModelScope.launch {
            _placeOrderApiCall.value = UiState.Loading()

            try {
                val placeOrderResponse = orderRepository.placeOrder(getBaseHeader(), orderRequest)
                _placeOrderApiCall.value = UiState.Success(placeOrderResponse)
            } catch (e: Exception) {
                _placeOrderApiCall.value = UiState.Error(e)
            }
        }
    }

    fun updateOrder(orderRequest: PlaceOrderRequest) {
        viewModelScope.launch {
            _updateOrderApiCall.value = UiState.Loading()

            try {
                val updateOrderResponse = orderRepository.updateOrder(getBaseHeader(), orderRequest)
                _updateOrderApiCall.value = UiState.Success(updateOrderResponse)
            } catch (e: Exception) {
                _updateOrderApiCall.value = UiState.Error(e)
            }
        }
    }

    /**
     * Builds a multipart form in which each orderData entry becomes a text part and an optional
     * file becomes a spreadsheet part.
     */
    fun placeBulkOrder(orderData: Map<String, String>, file: File?) {
        viewModelScope.launch {
            _placeBulkOrderApiCall.value = UiState.Loading()

            // Holds one body per key, and the keys come straight from orderData, so none are
            // repeated.
            val map: HashMap<String, RequestBody> = HashMap()
            var part: MultipartBody.Part? = null

            // Wraps each value with media type text/plain, so the entry "k" to "7" becomes a part
            // named k whose body is 7.
            for ((key, value) in orderData) {
                map[key] =
                    value.toRequestBody("text/plain".toMediaTypeOrNull())
            }

            // When file is null, part stays null and the repository gets no sheet part.
            if (file != null) {
                // Declares the upload with the standard .xlsx workbook media type, whatever the
                // file's actual extension is.
                val reqFile: RequestBody =
                    file.asRequestBody("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".toMediaTypeOrNull())
                // The server receives the file under form field "sheet" with the file's own name
                // as its filename.
                part = MultipartBody.Part.createFormData("sheet", file.name, reqFile)
            }

            try {
                val placeBulkOrderResponse =
                    orderRepository.placeBulkOrder(getBaseHeader(), map, part)
                _placeBulkOrderApiCall.value = UiState.Success(placeBulkOrderResponse)
            } catch (e: Exception) {
                _placeBulkOrderApiCall.value = UiState.Error(e)
            }
        }
    }
}
