/*
 * Loads the home dashboard through HomeRepository and reports progress as UiState values on a
 * single LiveData. getUserDashboard posts Loading, makes sure a messaging token is stored, calls
 * the repository, then posts Success or Error.
 */
package com.pelvivo.oms.ui.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.pelvivo.oms.common.utils.Constants
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.home.HomeModel
import com.pelvivo.oms.data.main.home.repository.HomeRepository
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.domain.base.UiState
import com.pelvivo.oms.ui.common.BaseViewModel
import com.pelvivo.oms.ui.common.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    val homeRepository: HomeRepository
) : BaseViewModel() {

    private val _userDashboardApiCall =
        SingleLiveEvent<UiState<ApiResponse<HomeModel>>>()
    val userDashboardApiCall: LiveData<UiState<ApiResponse<HomeModel>>>
        get() = _userDashboardApiCall

    fun getUserDashboard(deviceToken: String?) {
        viewModelScope.launch {
            _userDashboardApiCall.value = UiState.Loading()
            try {
                // No token given: fetch the FCM token and store it
                if (deviceToken.isNullOrEmpty()) {
                    val token = Firebase.messaging.token.await()
                    SharedPrefsManager.setStr(Constants.FCM_TOKEN, token)
                }
                // A non-empty deviceToken only skips the token fetch; the request always sends the
                // stored token, or an empty string if nothing is stored.
                val response = homeRepository.getUserDashboard(getBaseHeader(), SharedPrefsManager.getStr(Constants.FCM_TOKEN) ?: "")
                _userDashboardApiCall.value = UiState.Success(response)
            } catch (e: Exception) {
                // Any exception, from the token fetch or from the repository call, ends as Error,
                // so observers always leave Loading.
                _userDashboardApiCall.value = UiState.Error(e)
                e.printStackTrace()
            }
        }
    }
}
