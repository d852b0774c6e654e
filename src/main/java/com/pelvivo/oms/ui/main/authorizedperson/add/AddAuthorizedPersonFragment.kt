/*
 * Shows a form for adding or updating an authorized person and sends it through
 * AuthorizedPersonsViewModel. initViews reads the CALL_FROM argument, where 2 selects update mode,
 * fills the fields from the ITEM parcelable and keeps its authId, while any other value adds a new
 * person. Submit runs validate, then builds an AuthPersonRequest from the four fields. Both
 * view-model streams feed handleAddUpdate, which shows a progress dialog while loading and goes
 * back on success.
 */
package com.pelvivo.oms.ui.main.authorizedperson.add

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.pelvivo.oms.common.extensions.Text
import com.pelvivo.oms.common.extensions.isEmpty
import com.pelvivo.oms.common.utils.ProgressDialogUtil
import com.pelvivo.oms.common.utils.ToastUtils
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.authorizedperson.AuthPersonRequest
import com.pelvivo.oms.data.main.authorizedperson.AuthorizedPerson
import com.pelvivo.oms.databinding.FragmentAddAuthorizedPersonBinding
import com.pelvivo.oms.domain.base.UiState
import com.pelvivo.oms.ui.main.authorizedperson.AuthorizedPersonsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddAuthorizedPersonFragment :
    Hilt_AddAuthorizedPersonFragment<FragmentAddAuthorizedPersonBinding>() {

    /**
     * Stays 0 when no item is passed or its authId is null, and is sent only by the update
     * request.
     */
    private var authId = 0
    /**
     * Defaults to 1 when the argument or the whole bundle is missing; only 2 counts as update
     * mode.
     */
    private var callFrom = 1

    private val viewModel: AuthorizedPersonsViewModel by viewModels()

    companion object {
        const val CALL_FROM = "CALL_FROM"
        const val ITEM = "Item"
    }

    override fun inflateLayout(layoutInflater: LayoutInflater) =
        FragmentAddAuthorizedPersonBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()

        initObserver()
        callFrom = arguments?.getInt(CALL_FROM, 1) ?: 1

        // A null ITEM in update mode leaves the form blank, yet submit still takes the update path
        // with authId 0.
        if (callFrom == 2) {
            val item: AuthorizedPerson? = arguments?.getParcelable(ITEM)
            item?.let {
                authId = it.authId ?: 0
                binding.etPersonName.setText(it.aName)
                binding.etEmail.setText(it.email)
                binding.etDesignation.setText(it.designation)
                binding.etMobile.setText(it.mobile)
                binding.btnSubmit.text = "Update"
                binding.tvTitle.text = "Update Authorized Person"
            }
        }

        binding.ivBack.setOnClickListener {
            findAppMainNavController().popBackStack()
        }

        binding.btnSubmit.setOnClickListener {
            if (validate()) {
                if (callFrom == 2) {
                    updateAuthorizedPerson()
                } else {
                    addAuthorizedPerson()
                }
            }
        }
    }

    private fun initObserver() {
        viewModel.authorizedPersonUpdateCall.observe(this) { handleAddUpdate(it) }
        viewModel.authorizedPersonAddCall.observe(this) { handleAddUpdate(it) }
    }

    /**
     * Add and update share this handler, so both end the same way; on Error the form stays open
     * with its input for another try.
     */
    private fun handleAddUpdate(uiState: UiState<ApiResponse<Any>>) {
        when (uiState) {
            is UiState.Loading -> ProgressDialogUtil.showProgressDialog(mContext)
            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()
                ToastUtils.show(mContext, uiState.data.message)
                findAppMainNavController().popBackStack()
            }
            is UiState.Error -> {
                ToastUtils.show(mContext, uiState.throwable.message)
                ProgressDialogUtil.hideProgressDialog()
            }
            else -> ProgressDialogUtil.hideProgressDialog()
        }
    }

    private fun addAuthorizedPerson() {
        val data = AuthPersonRequest().apply {
            name = binding.etPersonName.Text()
            email = binding.etEmail.Text()
            mobile = binding.etMobile.Text()
            designation = binding.etDesignation.Text()
        }
        viewModel.addAuthorizedPerson(data)
    }

    private fun updateAuthorizedPerson() {
        val data = AuthPersonRequest().apply {
            // The label picks the fragment's authId, because the bare name inside apply would
            // refer to the request's own property.
            authId = this@AddAuthorizedPersonFragment.authId
            name = binding.etPersonName.Text()
            email = binding.etEmail.Text()
            mobile = binding.etMobile.Text()
            designation = binding.etDesignation.Text()
        }
        viewModel.updateAuthorizedPerson(data)
    }

    /**
     * Checks run top to bottom and stop at the first empty field, so with name and email both
     * empty only the name toast appears.
     */
    private fun validate(): Boolean = when {
        binding.etPersonName.isEmpty() -> {
            ToastUtils.show(mContext, "Please enter Authorized Person Name")
            false
        }
        binding.etEmail.isEmpty() -> {
            ToastUtils.show(mContext, "Please enter email")
            false
        }
        binding.etMobile.isEmpty() -> {
            ToastUtils.show(mContext, "Please enter mobile")
            false
        }
        binding.etDesignation.isEmpty() -> {
            ToastUtils.show(mContext, "Please enter designation")
            false
        }
        else -> true
    }
}
