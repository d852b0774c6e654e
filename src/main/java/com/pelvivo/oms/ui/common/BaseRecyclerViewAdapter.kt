/*
 * Rows are appended in batches, with an insert notification that covers only the new range, or are
 * all dropped at once with a full refresh.
 */
package com.pelvivo.oms.ui.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the rows itself; subclasses only create and bind holders.
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    @JvmField
    val items: ArrayList<T> = ArrayList()

    fun getItems(): List<T> = items

    fun addAll(list: List<T>) {
        // Recorded before adding: with 3 existing rows and 2 new ones, the insert covers positions
        // 3 and 4.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    @Suppress("NotifyDataSetChanged")
    fun clearAdapter() {
        items.clear()
        // A full refresh makes the RecyclerView rebind against the now empty list.
        notifyDataSetChanged()
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun bindItemViewHolder(holder: VH, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createItemViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = bindItemViewHolder(holder, position)

    override fun getItemCount(): Int = items.size
}
