/*
 * Fills one list row per authorized person, handing the item at each bound position to its view
 * holder. Row taps and status-view taps both reach the single onItemClick callback, told apart by
 * a type code of 1 or 2.
 */
package com.pelvivo.oms.ui.main.authorizedperson.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelvivo.oms.data.main.authorizedperson.AuthorizedPerson
import com.pelvivo.oms.databinding.ItemAuthorizedPersonListBinding
import com.pelvivo.oms.ui.common.BaseRecyclerViewAdapter
import com.pelvivo.oms.ui.common.BaseRecyclerViewHolder

class AuthorizedListAdapter(
    val onItemClick: (item: AuthorizedPerson?,  type: Int) -> Unit
) : BaseRecyclerViewAdapter<AuthorizedPerson?, AuthorizedListAdapter.MyViewHolder>() {
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val binding = ItemAuthorizedPersonListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun bindItemViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }

    inner class MyViewHolder(private val binding: ItemAuthorizedPersonListBinding) :
        BaseRecyclerViewHolder<AuthorizedPerson?>(binding) {
        override fun bind(item: AuthorizedPerson?) {
            with(binding) {
                root.setOnClickListener { onItemClick.invoke(item, 1) }
                viewStatus.setOnClickListener { onItemClick.invoke(item, 2) }

                tvName.setText(item?.aName)
                tvMobile.setText(item?.mobile)
                // toString on a null email, user name or designation gives the text "null", while
                // a null name or mobile passes null to setText.
                tvEmail.setText(item?.email.toString())
                tvUserName.setText(item?.username.toString())
                tvDesignation.setText(item?.designation.toString())
                // Only an exact status of "Y" checks the view; any other value or a null item
                // leaves it unchecked.
                viewStatus.isChecked = item?.status == "Y"
            }
        }

    }
}
