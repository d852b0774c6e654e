/*
 * Shows receipt fields as label and value rows. The base adapter gets each holder from
 * createItemViewHolder, which calls the row binding's static inflate through reflection.
 * bindItemViewHolder then takes the item at that position from getItems(), and the holder writes
 * the name and the value into two text views.
 */
package com.pelvivo.oms.ui.main.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelvivo.oms.data.main.order.model.OrderReceiptItem
import com.pelvivo.oms.databinding.ItemOrderDetailsBinding
import com.pelvivo.oms.ui.common.BaseRecyclerViewAdapter
import com.pelvivo.oms.ui.common.BaseRecyclerViewHolder

class OrderDetailsItemAdapter : BaseRecyclerViewAdapter<OrderReceiptItem, OrderDetailsItemAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemOrderDetailsBinding) :
        BaseRecyclerViewHolder<OrderReceiptItem>(binding) {
        override fun bind(item: OrderReceiptItem) {
            binding.tvFieldName.text  = item.filedName + ":"
            // The template turns any value into text, so a null value shows as "null" and does not
            // fail.
            binding.tvFieldValue.text = "${item.fieldValue}"
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // invoke gets null as its receiver because inflate is static, and false leaves the new row
        // unattached to parent so the RecyclerView can attach it.
        val binding = ItemOrderDetailsBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as ItemOrderDetailsBinding
        return MyViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItems()[position])
    }
}
