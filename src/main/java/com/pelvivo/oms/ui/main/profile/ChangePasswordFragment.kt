/*
 * Collects the current, new and confirmation passwords, checks them locally, and asks
 * ProfileViewModel to change the password. initViews registers the observer on changePasswordAPI
 * before wiring the button, so each UiState emitted after a submit reaches handleChangePassword.
 * While the request is loading a progress dialog is shown, and every other state hides it. On
 * success the server's message is shown and the screen closes. On error the screen shows the
 * server's message, a fixed message or the throwable's message. validate runs first on each tap,
 * so no request is sent unless all three fields are filled and the new and confirm values match.
 */
package com.pelvivo.oms.ui.main.profile

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.pelvivo.oms.common.extensions.Text
import com.pelvivo.oms.common.extensions.isEmpty
import com.pelvivo.oms.common.utils.ProgressDialogUtil
import com.pelvivo.oms.common.utils.ToastUtils
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.base.BaseResponse
import com.pelvivo.oms.data.main.login.model.ChangePasswordRequest
import com.pelvivo.oms.databinding.FragmentChangePasswordBinding
import com.pelvivo.oms.domain.base.UiState
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.HttpException

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment<FragmentChangePasswordBinding>() {

    /**
     * viewModels() scopes the ViewModel to this fragment, so its state survives configuration
     * changes while the fragment lives.
     */
    private val profileViewModel: ProfileViewModel by viewModels()

    override fun inflateLayout(layoutInflater: LayoutInflater) =
        FragmentChangePasswordBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        iniObserver()
        binding.btnChangePassword.setOnClickListener {
            // Only the current and new passwords go into the request; the confirmation field is
            // used for the local check and is not sent.
            if (validate()) {
                profileViewModel.changePassword(
                    ChangePasswordRequest(
                        binding.etPassword.Text(),
                        binding.etNewPassword.Text()
                    )
                )
            }
        }
        binding.ivBack.setOnClickListener {
            findAppMainNavController().popBackStack()
        }
    }

    private fun iniObserver() {
        profileViewModel.changePasswordAPI.observe(this@ChangePasswordFragment) {
            handleChangePassword(it)
        }
    }

    private fun handleChangePassword(uiState: UiState<ApiResponse<Any>>) {
        when (uiState) {
            is UiState.Loading -> {
                ProgressDialogUtil.showProgressDialog(mContext)
            }
            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()
                uiState.data.let {
                    // The toast text comes from the message field of the successful response body.
                    ToastUtils.show(mContext, it.message)
                }
                // Closing only after a successful result keeps the user on this screen to retry
                // when the change fails.
                findAppMainNavController().popBackStack()
            }
            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
                uiState.throwable.let {
                    // Failures that are not HTTP errors, such as a thrown network exception, show
                    // the throwable's own message, or a fixed text when it has none.
                    if (it is HttpException) {
                        // Only HTTP errors that have a body are parsed as BaseResponse. If Gson
                        // returns null or fails, for example on an empty body or an HTML page, the
                        // generic message is shown instead.
                        if (it.response()?.errorBody() != null) {
                            // The server's error body carries the message to show
                            val errorMessage = runCatching {
                                // string() reads the error body stream, so it is read once here
                                // and parsed in the same step.
                                Gson().fromJson(it.response()?.errorBody()?.string(), BaseResponse::class.java)
                            }.getOrNull()
                            if (errorMessage != null) {
                                ToastUtils.show(mContext, errorMessage.message)
                            } else {
                                ToastUtils.show(mContext, "Change password Fail. Please try again")
                            }
                        } else {
                            ToastUtils.show(mContext, "Change password Fail. Please try again")
                        }
                    } else {
                        ToastUtils.show(mContext, it.message ?: "Something going wrong")
                    }
                }
            }
            else -> {
                // Any other UiState also hides the dialog, so it is never left on screen, and
                // shows a generic retry message.
                ProgressDialogUtil.hideProgressDialog()
                ToastUtils.show(mContext, "Something going wrong. Please try again")
            }
        }
    }

    /**
     * Checks run in a fixed order (current, new, confirm, then new against confirm), and only the
     * first failing check is toasted. For example, with the current password empty and mismatched
     * new and confirm values, only the current-password prompt appears.
     */
    private fun validate(): Boolean {
        return if (binding.etPassword.isEmpty()) {
            ToastUtils.show(mContext, "Please enter your current password")
            false
        } else if (binding.etNewPassword.isEmpty()) {
            ToastUtils.show(mContext, "Please enter new password")
            false
        } else if (binding.etConfirmPassword.isEmpty()) {
            ToastUtils.show(mContext, "Please enter confirm password")
            false
        } else if (!(binding.etNewPassword.Text() == binding.etConfirmPassword.Text())) {
            ToastUtils.show(mContext, "Confirm password not matched")
            false
        } else {
            true
        }
    }
}
