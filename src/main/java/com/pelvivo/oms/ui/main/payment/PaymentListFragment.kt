/*
 * Shows the user's payments in a list and, when a row is tapped, opens a bottom sheet with that
 * payment's proof image. Setup registers an observer on the view model's payment list state and
 * then asks the view model to load the list. Loading states show a progress dialog. Each later
 * state hides the dialog and updates a "no result" label from the adapter's current items. The
 * add-payment button navigates through the main navigation controller.
 */
package com.pelvivo.oms.ui.main.payment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelvivo.oms.common.extensions.loadImage
import com.pelvivo.oms.common.extensions.safeNavigate
import com.pelvivo.oms.common.utils.ProgressDialogUtil
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.payment.PaymentItem
import com.pelvivo.oms.databinding.BottomLayoutPaymentProofBinding
import com.pelvivo.oms.databinding.FragmentPaymentListBinding
import com.pelvivo.oms.domain.base.UiState
import com.pelvivo.oms.ui.main.BottomNavigationFragmentDirections
import com.pelvivo.oms.ui.main.payment.adapter.PaymentListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentListFragment :
    Hilt_PaymentListFragment<FragmentPaymentListBinding>() {

    private val paymentViewModel: PaymentViewModel by viewModels()
    /**
     * Built on first use; its click callback gets the tapped item and opens the proof sheet for
     * it.
     */
    private val adapter by lazy {
        PaymentListAdapter {
            openBottomDialogForPOP(it)
        }
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): FragmentPaymentListBinding {
        return FragmentPaymentListBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        // Observing first means the state from getPaymentList has a listener; each initViews run
        // starts a new request.
        initObserver()
        binding.rvPayments.adapter = adapter

        binding.tvAddPayment.setOnClickListener {
            findAppMainNavController().safeNavigate(BottomNavigationFragmentDirections.actionBottomNavigationFragmentToAddPaymentFragment())
        }
    }

    /**
     * A fresh dialog and binding are made per tap; a null item or missing pop loads an empty
     * string.
     */
    private fun openBottomDialogForPOP(paymentItem: PaymentItem?) {
        val dialog = BottomSheetDialog(mContext)
        val binding = BottomLayoutPaymentProofBinding.inflate(LayoutInflater.from(mContext))
        dialog.setContentView(binding.root)
        dialog.show()

        binding.ivPaymentProof.loadImage(paymentItem?.pop ?: "")
        binding.tvClose.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun initObserver() {
        paymentViewModel.paymentListApiCall.observe(this, ::handlePaymentListApi)
        paymentViewModel.getPaymentList()
    }

    /**
     * On error or any other state the adapter keeps its old items, so the empty label reflects the
     * last successful load. Success replaces all items, and a null list counts as empty.
     */
    private fun handlePaymentListApi(uiState: UiState<ApiResponse<List<PaymentItem>>>) {
        when (uiState) {
            is UiState.Loading -> ProgressDialogUtil.showProgressDialog(mContext)
            is UiState.Success -> {
                ProgressDialogUtil.hideProgressDialog()
                val data = uiState.data.data
                adapter.clearAdapter()
                adapter.addAll(data.orEmpty())
                checkNoData()
            }

            is UiState.Error -> {
                ProgressDialogUtil.hideProgressDialog()
                checkNoData()
            }

            else -> {
                ProgressDialogUtil.hideProgressDialog()
                checkNoData()
            }
        }
    }

    private fun checkNoData() {
        binding.tvNoResult.visibility =
            if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }


    companion object {

        fun newInstance(): PaymentListFragment {
            return PaymentListFragment()
        }
    }
}
