/*
 * Runs a password change through the user repository and reports its progress as a UI state
 * stream. changePassword launches a coroutine in viewModelScope that posts Loading, then Success
 * with the repository's response or Error with the caught exception. Observers read these states
 * through changePasswordAPI.
 */
package com.pelvivo.oms.ui.main.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.login.model.ChangePasswordRequest
import com.pelvivo.oms.data.main.login.repository.UserRepository
import com.pelvivo.oms.domain.base.UiState
import com.pelvivo.oms.ui.common.BaseViewModel
import com.pelvivo.oms.ui.common.SingleLiveEvent
import kotlinx.coroutines.launch
import javax.inject.Inject

class ProfileViewModel @Inject constructor(val userRepository: UserRepository) :
    BaseViewModel() {

    private val _changePasswordApiCall =
        SingleLiveEvent<UiState<ApiResponse<Any>>>()
    /**
     * Exposed only as read-only LiveData, so only this view model can set states.
     */
    val changePasswordAPI: LiveData<UiState<ApiResponse<Any>>>
        get() = _changePasswordApiCall

    fun changePassword(changePasswordRequest: ChangePasswordRequest) {
        viewModelScope.launch {
            _changePasswordApiCall.value = UiState.Loading()
            try {
                // getBaseHeader comes from BaseViewModel. Any exception from this call lands in
                // the catch below.
                val response = userRepository.changePassword(
                    getBaseHeader(),
                    changePasswordRequest
                )
                _changePasswordApiCall.value = UiState.Success(response)
            } catch (e: Exception) {
                e.printStackTrace()
                _changePasswordApiCall.value = UiState.Error(e)
            }
        }
    }
}
