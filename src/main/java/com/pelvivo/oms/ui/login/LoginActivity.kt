/*
 * Runs the login screen: the login button passes the entered username and password to
 * LoginViewModel, and the screen observes that view model's validation result and login call
 * state. Validation failures show a toast and loading shows a progress dialog. Success opens
 * HomeActivity and closes this screen, while errors become a toast message. The contact link opens
 * a web page in another app.
 */
package com.pelvivo.oms.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.google.gson.Gson
import com.pelvivo.oms.common.extensions.Text
import com.pelvivo.oms.common.extensions.safeObserve
import com.pelvivo.oms.common.utils.ProgressDialogUtil
import com.pelvivo.oms.common.utils.ToastUtils
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.base.BaseResponse
import com.pelvivo.oms.data.main.login.model.LoginResponse
import com.pelvivo.oms.databinding.ActivityLoginBinding
import com.pelvivo.oms.domain.base.UiState
import com.pelvivo.oms.ui.login.validation.LoginValidation
import com.pelvivo.oms.ui.main.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.HttpException

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {

    private val viewModel by viewModels<LoginViewModel>()

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before the login button gets its listener, so any login started
        // by a click reports to live observers.
        initObserver()
        binding.tvContactUs.setOnClickListener { openBrowser() }
        binding.btnLogin.setOnClickListener {
            viewModel.doLoginWithValidation(binding.etUsername.Text(), binding.etPassword.Text())
        }
    }

    fun initObserver() {
        viewModel.loginValidation.safeObserve(this, this::handleValidation)
        viewModel.loginApiCall.safeObserve(this, this::handleLoginResponse)
    }

    private fun handleValidation(validation: LoginValidation) {
        // Only the two empty-field results show a toast; any other validation value is ignored
        // here.
        when (validation) {
            LoginValidation.EMPTY_USER_NAME -> ToastUtils.show(this@LoginActivity, "Please enter user name")
            LoginValidation.EMPTY_PASSWORD -> ToastUtils.show(this@LoginActivity, "Please enter password")
            else -> {}
        }
    }

    private fun handleLoginResponse(uiState: UiState<ApiResponse<LoginResponse>>) {
        when (uiState) {
            is UiState.Loading -> {
                ProgressDialogUtil.showProgressDialog(this@LoginActivity)
            }

            is UiState.Success -> {
                // The dialog shown for the Loading state is hidden before this screen is left.
                ProgressDialogUtil.hideProgressDialog()
                ToastUtils.show(this@LoginActivity, "Login Successfully")
                startActivity(Intent(this@LoginActivity, HomeActivity::class.java))
                // finish removes the login screen from the back stack, so Back from HomeActivity
                // does not return here.
                finish()
            }

            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
                // An HTTP error can carry the server's own response; its body is parsed as
                // BaseResponse so the server's message can be shown, with a generic text when
                // there is none.
                if (uiState.throwable is HttpException){
                    if (uiState.throwable.response()?.errorBody()!=null){
                        // string() consumes the response body, so the body is read only this once.
                        val error = uiState.throwable.response()?.errorBody()?.string()
                        // A body that is empty or not JSON, such as a gateway page, gives no message.
                        val errorResponse = runCatching { Gson().fromJson(error, BaseResponse::class.java) }.getOrNull()
                        ToastUtils.show(this@LoginActivity, errorResponse?.message ?: "Login Fail. Please try again")
                    } else{
                        ToastUtils.show(this@LoginActivity, "Login Fail. Please try again")
                    }
                    // Returning here keeps the generic exception message below from also being
                    // shown for HTTP errors.
                    return
                }
                // Any other failure shows the exception's message, or a fixed text when the
                // message is null.
                ToastUtils.show(this@LoginActivity, uiState.throwable.message?:"Something going wrong")
            }
        }
    }

    private fun openBrowser() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://company.example/reach-us/")
        }
        // startActivity throws when no installed app can handle the view intent; the catch turns
        // that into a toast instead of a crash.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show(this, "Supported App not Found")
        }
    }

}
