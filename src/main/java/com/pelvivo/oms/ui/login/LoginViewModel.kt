/*
 * Checks login input and runs the login request, reporting results through two LiveData streams.
 * doLoginWithValidation tests the user name first, then the password, and emits the first empty
 * field as a LoginValidation. It calls loginUser only when neither field is empty. loginUser emits
 * Loading, waits for the repository, stores the login flag, the user, the customer id and both
 * tokens in SharedPrefsManager, then emits Success. Any exception thrown inside that block emits
 * Error instead.
 */
package com.pelvivo.oms.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.pelvivo.oms.common.extensions.checkIsEmpty
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.login.model.LoginRequest
import com.pelvivo.oms.data.main.login.model.LoginResponse
import com.pelvivo.oms.data.main.login.repository.UserRepository
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.domain.base.UiState
import com.pelvivo.oms.ui.common.BaseViewModel
import com.pelvivo.oms.ui.common.SingleLiveEvent
import com.pelvivo.oms.ui.login.validation.LoginValidation
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * @Description: Login View Model
 */

class LoginViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseViewModel() {

    val loginValidation: LiveData<LoginValidation> get() = _loginValidation
    val loginApiCall: LiveData<UiState<ApiResponse<LoginResponse>>> get() = _loginApiCall

    private val _loginValidation = SingleLiveEvent<LoginValidation>()
    private val _loginApiCall = SingleLiveEvent<UiState<ApiResponse<LoginResponse>>>()

    fun doLoginWithValidation(userName: String?, password: String?) {
        viewModelScope.launch {
            if (userName.checkIsEmpty()) {
                _loginValidation.value = LoginValidation.EMPTY_USER_NAME
            } else if (password.checkIsEmpty()) {
                _loginValidation.value = LoginValidation.EMPTY_PASSWORD
            } else {
                // Reached only when neither check reported an empty field, which is what the
                // non-null assertions rely on.
                loginUser(userName!!, password!!)
            }
        }
    }

    private fun loginUser(userName: String, password: String) {
        viewModelScope.launch {
            _loginApiCall.value = UiState.Loading()
            try {
                val response = userRepository.loginUser(LoginRequest(userName, password))
                // These writes run in order before Success is emitted. If a later step throws, the
                // values already written stay stored while Error is emitted.
                SharedPrefsManager.setBool("is_loggedIn", true)
                SharedPrefsManager.put(response.data?.user, "user_data")
                // Skipped when the response data, the user or customerId is null, so any earlier
                // user_id stays in place.
                response.data?.user?.customerId?.let { SharedPrefsManager.setInt("user_id", it.toInt()) }
                SharedPrefsManager.setStr("auth_token", response.data?.token)
                SharedPrefsManager.setStr("ref_token", response.data?.refresh_token)
                _loginApiCall.value = UiState.Success(response)
            } catch (e: Exception) {
                _loginApiCall.value = UiState.Error(e)
            }
        }
    }
}
