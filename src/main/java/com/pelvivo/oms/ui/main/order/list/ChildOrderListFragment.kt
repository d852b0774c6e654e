/*
 * Shows the orders for one status in a paged list, fetching more pages as the user scrolls and
 * starting again from page one when the search text changes. Every request goes through the view
 * model's getOrderList with the current page, the status kept in the arguments and the search
 * text. Results come back through the orderListApiCall observer into handleOrderApi, which
 * replaces the rows for page one and appends them for later pages. The scroll listener, the text
 * watcher and the handler all share pageNumber, isLoading, isFromSearch and totalRecords.
 */
package com.pelvivo.oms.ui.main.order.list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivo.oms.R
import com.pelvivo.oms.common.extensions.Text
import com.pelvivo.oms.common.extensions.safeNavigate
import com.pelvivo.oms.common.utils.PaginationScrollListener
import com.pelvivo.oms.common.utils.ProgressDialogUtil
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.order.model.OrderListResponse
import com.pelvivo.oms.databinding.ChildOrderListFragmentBinding
import com.pelvivo.oms.domain.base.UiState
import com.pelvivo.oms.ui.main.order.OrderViewModel
import com.pelvivo.oms.ui.main.order.adapter.OrderListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChildOrderListFragment() :
    Hilt_ChildOrderListFragment<ChildOrderListFragmentBinding>() {

    // Kept in the arguments, so a fragment the system recreates with no arguments to its
    // constructor still knows its status.
    constructor(orderStatus: String) : this() {
        arguments = Bundle().apply { putString("ORDER_STATUS", orderStatus) }
    }

    /**
     * Throws if the fragment has no arguments, and the !! throws if the key is missing.
     */
    val orderStatus: String get() = requireArguments().getString("ORDER_STATUS")!!

    internal val orderViewModel: OrderViewModel by viewModels()

    /**
     * Set while a search is in progress so typing does not bring up the progress dialog; cleared
     * by any state other than Loading.
     */
    private var isFromSearch = false

    var isLoading = false
    /**
     * Row total reported by the server, compared with the adapter's row count to stop paging.
     */
    var totalRecords = 0
    /**
     * A value of 1 makes the next successful result clear the list before adding rows.
     */
    internal var pageNumber = 1

    val adapter: OrderListAdapter by lazy {
        // The callback receives the tapped item and a click type.
        OrderListAdapter { orderItem, clickType ->
            // Action 1 opens the order details, anything else opens the order for editing
            if (clickType == 1) {
                findAppMainNavController().safeNavigate(
                    R.id.orderDetailsFragment,
                    bundle = Bundle().apply {
                        putParcelable("ORDER_ITEM", orderItem)
                    }
                )
            } else {
                findAppMainNavController().safeNavigate(
                    R.id.addOrderFragment,
                    bundle = Bundle().apply {
                        putParcelable("ORDER_ITEM", orderItem)
                    }
                )
            }
        }
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ChildOrderListFragmentBinding =
        ChildOrderListFragmentBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        // Registers the observer and sends the page-one request before the adapter is attached.
        initObserver()
        initAdapter()

        // The RecyclerView must already have a LinearLayoutManager, or this cast throws.
        binding.rvOrderList.addOnScrollListener(object :
            PaginationScrollListener(binding.rvOrderList.layoutManager as LinearLayoutManager) {

            override fun loadMoreItems() {
                // The page number is advanced before the request, and isLoading keeps the scroll
                // listener from firing again until the result arrives.
                pageNumber++
                isLoading = true
                orderViewModel.getOrderList(pageNumber, orderStatus, binding.etSearch.Text())
            }

            // Returns the record total, not a number of pages.
            override fun getTotalPageCount(): Int {
                return totalRecords
            }

            override fun isLastPage(): Boolean {
                // Loading stops once the row count equals totalRecords; with 45 records, no request is
                // made after the 45th row arrives.
                return adapter.items.size == totalRecords
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit, so each keystroke sends a page-one request and the list is
            // replaced when it succeeds.
            override fun afterTextChanged(s: Editable?) {
                pageNumber = 1
                isFromSearch = true
                orderViewModel.getOrderList(pageNumber, orderStatus, binding.etSearch.Text())
            }

        })
    }

    private fun initAdapter() {
        binding.rvOrderList.adapter = adapter
    }

    private fun initObserver() {
        orderViewModel.orderListApiCall.observe(this, ::handleOrderApi)

        orderViewModel.getOrderList(pageNumber, orderStatus, binding.etSearch.Text())
    }

    private fun handleOrderApi(response: UiState<ApiResponse<OrderListResponse>>) {
        // Worked out again for every state, so any result other than Loading lets paging continue.
        isLoading = response is UiState.Loading
        when (response) {
            is UiState.Loading -> {
                // Searches load with no dialog.
                if (!isFromSearch) {
                    ProgressDialogUtil.showProgressDialog(mContext)
                }
            }

            is UiState.Success -> {
                isFromSearch = false
                ProgressDialogUtil.hideProgressDialog()
                // After a search pageNumber is 1 and the old rows are dropped; after scrolling to
                // page 3, the new rows are appended.
                if (pageNumber == 1) {
                    adapter.clearAdapter()
                }
                // A missing list adds no rows but still updates the total and the empty view.
                adapter.addAll(response.data.data?.data ?: arrayListOf())
                // A missing total becomes 0.
                totalRecords = response.data.data?.totalRecords ?: 0
                checkNoData()
            }

            is UiState.Error -> {
                // A failed later page is asked for again on the next scroll.
                if (pageNumber > 1) pageNumber--
                isFromSearch = false
                ProgressDialogUtil.hideProgressDialog()
                checkNoData()
            }

            else -> {
                // Any other state ends the load without changing the rows.
                isFromSearch = false
                ProgressDialogUtil.hideProgressDialog()
                checkNoData()
            }
        }
    }

    private fun checkNoData() {
        // The no-result text shows only while the adapter holds no rows, whether the last request
        // succeeded or failed.
        binding.tvNoResult.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }
}
