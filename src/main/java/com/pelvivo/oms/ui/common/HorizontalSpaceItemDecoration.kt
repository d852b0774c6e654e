/*
 * Gives a RecyclerView item extra horizontal spacing: the one item at the given adapter position
 * gets a left inset of space converted with dpToPx. When shouldAddSpaceAtLastItem is set, the last
 * item also gets a right inset.
 */
package com.pelvivo.oms.ui.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelvivo.oms.common.utils.dpToPx

class HorizontalSpaceItemDecoration(
    private val space: Float,
    private val position: Int,
    private val shouldAddSpaceAtLastItem: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // This adapter position is checked against both position and state.itemCount - 1, so with
        // position 0 and a single item that item can get both insets.
        val currentPosition = parent.getChildAdapterPosition(view)

        if (currentPosition == position) {
            outRect.left = parent.context.dpToPx(space).toInt()
        }

        if (shouldAddSpaceAtLastItem && currentPosition == state.itemCount - 1) {
            val totalSpace = parent.context.dpToPx(space).toInt()

            // Right inset of the last item is the spacing reduced by 5dp
            outRect.right = totalSpace - parent.context.dpToPx(5f).toInt()
        }
    }
}
