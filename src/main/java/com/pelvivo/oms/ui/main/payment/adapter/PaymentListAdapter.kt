/*
 * Shows payment rows in a list through BaseRecyclerViewAdapter, which calls createItemViewHolder
 * to inflate a row and bindItemViewHolder to fill it from items. On each bind the row reads the
 * saved user JSON, picks a currency label from the customer's payment type, fills the text views
 * and colors the status. A tap on a row passes its item to the onItemClick callback that the owner
 * supplies.
 */
package com.pelvivo.oms.ui.main.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.pelvivo.oms.R
import com.pelvivo.oms.data.main.login.model.UserData
import com.pelvivo.oms.data.main.payment.PaymentItem
import com.pelvivo.oms.data.sharedprefs.SharedPrefsManager
import com.pelvivo.oms.databinding.ItemPaymentListBinding
import com.pelvivo.oms.ui.common.BaseRecyclerViewAdapter
import com.pelvivo.oms.ui.common.BaseRecyclerViewHolder

class PaymentListAdapter(
    val onItemClick: (PaymentItem?) -> Unit
) : BaseRecyclerViewAdapter<PaymentItem, PaymentListAdapter.MyViewHolder>() {

    inner class MyViewHolder(private val binding: ItemPaymentListBinding) : BaseRecyclerViewHolder<PaymentItem>(binding) {

        override fun bind(item: PaymentItem) {
            // The user record is parsed again on every bind, so a new saved "user_data" shows up
            // the next time a row is bound.
            val userData = Gson().fromJson(SharedPrefsManager.getStr("user_data"), UserData::class.java)
            binding.root.setOnClickListener {
                onItemClick(item)
            }

            // The label stays MZN unless the type is exactly "Rand" or "Dollor". For an amount of
            // 1500, "Dollor" shows "USD 1500" and any other value shows "MZN 1500".
            var currencyCode = "MZN"

            when (userData.cusPaymentType) {
                "Rand" -> {
                    currencyCode = "Rand"
                }

                "Dollor" -> {
                    currencyCode = "USD"
                }
            }

            binding.tvReferenceNo.text = item?.refNo
            binding.tvDate.text = item?.paymentDate
            binding.tvBankName.text = "${item?.benBank}"
            binding.tvRemark.text = "${item?.remarks}"
            binding.tvAmount.text = "$currencyCode ${item?.amount}"
            binding.tvStatus.text = item?.status

            // The match is exact and case-sensitive. Any other status, null included, gets the
            // secondary color, which also resets a recycled row that was Approved before.
            if (item?.status == "Approved") {
                binding.tvStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.primary
                    )
                )

            } else {
                binding.tvStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.secondary
                    )
                )
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Passing false lets the RecyclerView attach the row itself, while the parent still
        // supplies the layout params.
        val binding = ItemPaymentListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MyViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: MyViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }
}
