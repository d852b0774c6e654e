/*
 * Shows orders in three swipeable tabs (placed, completed, cancelled), each backed by a child list
 * fragment built with one order status value. The base class inflates the view binding through
 * inflateLayout and later calls initViews. initViews sets up the pager, the tab strip and the tab
 * titles, then moves to a tab index passed in the arguments.
 */
package com.pelvivo.oms.ui.main.order.list

import android.os.Handler
import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvivo.oms.common.enums.OrderStatus
import com.pelvivo.oms.databinding.FragmentOrderListBinding
import com.pelvivo.oms.ui.main.order.OrderViewModel
import com.pelvivo.oms.ui.main.order.adapter.TabAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderListFragment :
    Hilt_OrderListFragment<FragmentOrderListBinding>() {
    private var viewModel: OrderViewModel? = null

    override fun inflateLayout(layoutInflater: LayoutInflater): FragmentOrderListBinding {
        return FragmentOrderListBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        val adapter = TabAdapter(childFragmentManager, activity?.lifecycle!!)
        // The order of pages added here must match the position-to-title mapping in the mediator
        // below, or tabs show the wrong labels.
        adapter.addFragment(ChildOrderListFragment(OrderStatus.PLACED.value),"")
        adapter.addFragment(ChildOrderListFragment(OrderStatus.COMPLETED.value),"")
        adapter.addFragment(ChildOrderListFragment(OrderStatus.CANCELLED.value),"")
        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.viewPager.adapter = adapter
        // Positions outside 0–2 fall back to "Placed"; with three pages that branch is never
        // reached.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val title = when (position) {
                0 -> "Placed"
                1 -> "Completed"
                2 -> "Canceled"
                else -> "Placed"
            }
            tab.text = title
        }.attach()

        // Switch to the requested tab once the pager is laid out
        val arg=arguments
        // The switch happens only when the key is present, so opening without it leaves the pager
        // on the first tab.
        if (arg!=null && arg.containsKey(CALL_FROM)){
            Handler(mContext.mainLooper).postDelayed({
                // Arguments are read again inside the callback, and the elvis falls back to
                // position 0 if they are gone by then.
                val pos = arguments?.getInt(CALL_FROM)
                binding.viewPager.currentItem = pos ?: 0
            }, 200)
        }
    }

    companion object {
        /**
         * Argument key whose int value is the pager position to open, e.g. 1 opens the Completed
         * tab.
         */
        const val CALL_FROM = "CALL_FROM"
    }
}
