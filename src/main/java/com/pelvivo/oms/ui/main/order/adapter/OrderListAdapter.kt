/*
 * Lists orders one per row, with number, date, quantity in litres, vehicle and product, and
 * reports taps through onItemClick. Holders are inflated through a reflective call to the
 * binding's static inflate. Each bind sets the edit icon's visibility and both click listeners
 * again, so a recycled row takes on the current order's state.
 */
package com.pelvivo.oms.ui.main.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.pelvivo.oms.common.enums.OrderStatus
import com.pelvivo.oms.data.main.order.model.OrderItem
import com.pelvivo.oms.databinding.ItemOrderListBinding
import com.pelvivo.oms.ui.common.BaseRecyclerViewAdapter
import com.pelvivo.oms.ui.common.BaseRecyclerViewHolder

/**
 * onItemClick gets the bound order and an action code; the item type is nullable, but this adapter
 * always passes the non-null bound item.
 */
class OrderListAdapter( val onItemClick : (item : OrderItem?, type :  Int)-> Unit
) : BaseRecyclerViewAdapter<OrderItem, OrderListAdapter.MyViewHolder>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val binding = ItemOrderListBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as ItemOrderListBinding
        return MyViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItems()[position])
    }

    inner class MyViewHolder(private val orderItemBinding: ItemOrderListBinding) :
        BaseRecyclerViewHolder<OrderItem>(orderItemBinding) {
        override fun bind(item: OrderItem) {
            // only a placed order shows the edit option
                orderItemBinding.ivEdit.isVisible =
                    item.orderStatus == OrderStatus.PLACED.value


            // type 1: open the order, type 2: edit the order
            orderItemBinding.root.setOnClickListener {
                // The lambda captures this bind's item, so after recycling a tap reports the order
                // most recently bound.
                onItemClick(item, 1)
            }
            // Any exception here is printed and then swallowed, so the fields after the failing
            // line keep whatever text the view already had.
            try {

                orderItemBinding.ivEdit.setOnClickListener {
                    onItemClick(item, 2)
                }

                orderItemBinding.tvOrderNumber.text  =item.orderNo
                orderItemBinding.tvDate.text     =   item.orderDate
                // The unit is added as a suffix, so a qty of 500 shows as "500(in Ltrs)".
                orderItemBinding.tvQyt.text      =   "${item.qty}(in Ltrs)"
                orderItemBinding.tvVehicleNumber.text = "${item.vehicleNo}"
                orderItemBinding.tvFuelType.text =   item.product
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
