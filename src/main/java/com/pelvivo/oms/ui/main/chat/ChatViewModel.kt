/*
 * Runs chat network calls through ChatRepository and publishes the progress of each one to the UI.
 * Each of the four operations launches in viewModelScope and sets its event to Loading. It then
 * sets Success with the repository response, or Error with the caught exception, and passes
 * getBaseHeader() along with its request. Each result goes to a private SingleLiveEvent that is
 * exposed only through a read-only LiveData getter. Repeated calls to one operation share the same
 * event, so overlapping results arrive in the order they complete.
 */
package com.pelvivo.oms.ui.main.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.chat.AddMessageRequest
import com.pelvivo.oms.data.main.chat.ChatMessageListResponse
import com.pelvivo.oms.data.main.chat.MessageListRequest
import com.pelvivo.oms.data.main.chat.repository.ChatRepository
import com.pelvivo.oms.domain.base.UiState
import com.pelvivo.oms.ui.common.BaseViewModel
import com.pelvivo.oms.ui.common.SingleLiveEvent
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ChatViewModel @Inject constructor(val chatRepository: ChatRepository)  : BaseViewModel() {


    private val _getRTMTokenApiCall: SingleLiveEvent<UiState<ApiResponse<String>>> = SingleLiveEvent()
    val getRTMTokenApiCall : LiveData<UiState<ApiResponse<String>>> get() = _getRTMTokenApiCall


    private val _getMessageListApiCall: SingleLiveEvent<UiState<ApiResponse<ChatMessageListResponse>>> = SingleLiveEvent()
    val getMessageListApiCall : LiveData<UiState<ApiResponse<ChatMessageListResponse>>> get() = _getMessageListApiCall


    /**
     * The add-message response is typed Any, so observers get no typed payload from it.
     */
    private val _addMessageApiCall: SingleLiveEvent<UiState<ApiResponse<Any>>> = SingleLiveEvent()
    val addMessageApiCall : LiveData<UiState<ApiResponse<Any>>> get() = _addMessageApiCall


    private val _uploadChatImageApiCall: SingleLiveEvent<UiState<ApiResponse<String>>> = SingleLiveEvent()
    val uploadChatImageApiCall : LiveData<UiState<ApiResponse<String>>> get() = _uploadChatImageApiCall


    fun getRTMToken(userId: Int){
        viewModelScope.launch {
            // Loading is set before the suspending call so the UI can react while the request
            // runs. viewModelScope runs on the main thread, so setting value directly is allowed
            // here.
            _getRTMTokenApiCall.value = UiState.Loading()
            try {
                val resp = chatRepository.getRTMToken(getBaseHeader(),userId)
                _getRTMTokenApiCall.value = UiState.Success(resp)
            }catch (e: Exception){
                e.printStackTrace()
                _getRTMTokenApiCall.value = UiState.Error(e)
            }



        }
    }

    /**
     * Follows the same Loading, then Success or Error sequence as getRTMToken, passing the request
     * object through unchanged.
     */
    fun getMessageList(messageListRequest: MessageListRequest) {
        viewModelScope.launch {
            _getMessageListApiCall.value = UiState.Loading()
            try {
                val resp = chatRepository.getChatMessageList(getBaseHeader(),messageListRequest)
                _getMessageListApiCall.value = UiState.Success(resp)

            }catch (e: Exception){
                e.printStackTrace()
                _getMessageListApiCall.value = UiState.Error(e)
            }
        }
    }

    fun addMessage(addMessageRequest: AddMessageRequest) {
        viewModelScope.launch {
            _addMessageApiCall.value = UiState.Loading()
            try {
                // The success state carries whatever the repository returned for the new message,
                // with no check of its contents.
                val resp = chatRepository.addNewMessage(getBaseHeader(),addMessageRequest)
                _addMessageApiCall.value = UiState.Success(resp)

            }catch (e: Exception){
                e.printStackTrace()
                _addMessageApiCall.value = UiState.Error(e)
            }
        }
    }

    /**
     * A null file still emits Loading first, then an Error whose message is File Null, and the
     * repository is not called.
     */
    fun uploadChatImage(file: File?) {

        viewModelScope.launch {
            _uploadChatImageApiCall.value = UiState.Loading()
            try {
                if (file == null) {
                    _uploadChatImageApiCall.value = UiState.Error(Throwable("File Null"))
                    // return@launch ends only this coroutine; uploadChatImage itself has already
                    // returned after launching it.
                    return@launch
                }
                // The body is always labelled image/jpeg, whatever the file's real format. OkHttp
                // reads the file's bytes when the request is written, not here.
                val imageBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                // The server receives the file under the form field chat_image with its local
                // name; for example, a file photo.jpg is sent with filename photo.jpg.
                val filePart = MultipartBody.Part.createFormData("chat_image", file.name, imageBody)

                val resp = chatRepository.uploadChatImage(getBaseHeader(),filePart)

                // Success wraps the repository's String response as given; the upload state is not
                // cleared or reset afterwards.
                _uploadChatImageApiCall.value = UiState.Success(resp)
            } catch (e: Exception) {
                e.printStackTrace()
                _uploadChatImageApiCall.value = UiState.Error(e)
            }

        }
    }
}
