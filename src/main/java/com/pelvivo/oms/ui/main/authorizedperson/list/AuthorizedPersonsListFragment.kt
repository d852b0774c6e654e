/*
 * Shows the authorized-person list from AuthorizedPersonsViewModel and lets the user edit an entry
 * or switch its status. initViews attaches the adapter and buttons, then initObserver subscribes
 * to the list and status-update LiveData before requesting the list. A status tap opens a confirm
 * dialog whose Yes stores the item in lastSelected and sends the opposite status. On success,
 * handleAuthorizedStatus flips that stored item locally and redraws its row rather than reloading
 * the list.
 */
package com.pelvivo.oms.ui.main.authorizedperson.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.pelvivo.oms.R
import com.pelvivo.oms.common.extensions.safeNavigate
import com.pelvivo.oms.common.utils.ProgressDialogUtil
import com.pelvivo.oms.common.utils.ToastUtils
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.authorizedperson.AuthorizedPerson
import com.pelvivo.oms.data.main.authorizedperson.AuthorizedStatusRequest
import com.pelvivo.oms.databinding.FragmentAuthorizedPersonListBinding
import com.pelvivo.oms.domain.base.UiState
import com.pelvivo.oms.ui.main.authorizedperson.AuthorizedPersonsViewModel
import com.pelvivo.oms.ui.main.authorizedperson.adapter.AuthorizedListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthorizedPersonsListFragment :
    Hilt_AuthorizedPersonsListFragment<FragmentAuthorizedPersonListBinding>() {

    private val viewModel by viewModels<AuthorizedPersonsViewModel>()

    val adapter by lazy {
        // The adapter reports an action code with each tap: 1 opens the add screen for the item, 2
        // starts the status change, and any other code does nothing.
        AuthorizedListAdapter(
            onItemClick = { item, type ->
                when (type) {
                    1 -> {
                        findAppMainNavController().safeNavigate(
                            R.id.addAuthorizedPersonFragment,
                            bundle = Bundle().apply {
                                putParcelable("Item", item)
                                // The edit path passes the item under "Item" with CALL_FROM 2,
                                // while the add button further down navigates with no arguments.
                                putInt("CALL_FROM", 2)
                            }
                        )
                    }

                    2 -> {
                        checkStatusAndAction(item)
                    }
                }
            }
        )
    }


    /**
     * A status of "Y" is treated as active, so the dialog offers deactivation and sends "N". Any
     * other value, including a null item, offers activation and sends "Y".
     */
    fun checkStatusAndAction(
        item: AuthorizedPerson?
    ) {

        AlertDialog.Builder(mContext).apply {
            setTitle(
                if (item?.status == "Y") {
                    "Inactive Authorized Person"
                } else {
                    "Activate Authorized Person"
                }
            )
            setMessage(
                "Do you sure want to " + if (item?.status == "Y") {
                    "Inactive Authorized Person"
                } else {
                    "Activate Authorized Person"
                }
            )
            setPositiveButton("Yes") { _, _ ->
                lastSelected = item
                if (item?.status == "Y") {
                    viewModel.updateAuthorizedPersonStatus(
                        authorizedStatusRequest = AuthorizedStatusRequest(
                            id = item?.authId ?: 0,
                            status = "N",
                        )
                    )
                } else {
                    viewModel.updateAuthorizedPersonStatus(
                        authorizedStatusRequest = AuthorizedStatusRequest(
                            id = item?.authId ?: 0,
                            status = "Y",
                        )
                    )
                }
            }
            setNegativeButton("No") { _, _ ->
                adapter.notifyItemChanged(adapter.items.indexOf(item))
            }

        }.create().show()
    }

    override fun inflateLayout(layoutInflater: LayoutInflater) =
        FragmentAuthorizedPersonListBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        // The observers are attached before the list request is made, so its Loading and result
        // states reach the handlers.
        initObserver()

        binding.rvPayments.adapter = adapter

        binding.tvAddPayment.setOnClickListener {
            findAppMainNavController().safeNavigate(
                AuthorizedPersonsListFragmentDirections.actionAuthorizedPersonsListFragmentToAddAuthorizedPersonFragment()
            )
        }

        binding.ivBack.setOnClickListener {
            findAppMainNavController().popBackStack()
        }

    }


    /**
     * Holds the item from the most recently confirmed status dialog; only handleAuthorizedStatus
     * reads it.
     */
    private var lastSelected: AuthorizedPerson? = null

    private fun initObserver() {

        viewModel.authorizedPersonListCall.observe(this, ::handleAuthorizedList)

        viewModel.authorizedPersonUpdateStatusCall.observe(this, ::handleAuthorizedStatus)

        viewModel.getAuthorizedPersonList()

    }


    private fun handleAuthorizedStatus(it: UiState<ApiResponse<Any>>) {

        if (it is UiState.Loading) {
            ProgressDialogUtil.showProgressDialog(mContext)
        } else if (it is UiState.Success) {

            // Flips the cached item in place ("Y" becomes "N", and anything else becomes "Y") to
            // match the server change without fetching the list again.
            lastSelected?.let { item ->

                item.status = if(item.status == "Y"){
                    "N"
                }else{
                    "Y"
                }
            }

            // lastSelected is also passed as the change payload for this row's rebind.
            adapter.notifyItemChanged(
                adapter.items.indexOf(lastSelected),
                lastSelected
            )
            ProgressDialogUtil.hideProgressDialog()
            ToastUtils.show(mContext, it.data.message)

        } else if (it is UiState.Error) {
            ToastUtils.show(mContext,it.throwable.message)
            ProgressDialogUtil.hideProgressDialog()
        } else {
            ProgressDialogUtil.hideProgressDialog()
        }

    }

    /**
     * On Success, all items are replaced, and a null list leaves the adapter empty. Every
     * non-Loading state hides the progress dialog and refreshes the empty-state label.
     */
    private fun handleAuthorizedList(it: UiState<ApiResponse<List<AuthorizedPerson>>>) {

        if (it is UiState.Loading) {
            ProgressDialogUtil.showProgressDialog(mContext)
        } else if (it is UiState.Success) {

            val authorizedPersons = it.data.data
            adapter.clearAdapter()
            adapter.addAll(authorizedPersons ?: mutableListOf())
            ProgressDialogUtil.hideProgressDialog()
            checkNoData()

        } else if (it is UiState.Error) {
            ProgressDialogUtil.hideProgressDialog()
            checkNoData()

        } else {
            ProgressDialogUtil.hideProgressDialog()
            checkNoData()
        }

    }

    private fun checkNoData() {
        // The label appears only when the adapter holds no items. After an error, any rows already
        // loaded stay, so the label stays hidden.
        binding.tvNoResult.visibility = if (adapter.items.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
