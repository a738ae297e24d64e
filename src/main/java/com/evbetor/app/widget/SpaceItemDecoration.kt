package com.evbetor.app.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list: [spacing] between items, [edgeSpacing] at the sides, above the
 * first item and below the last.
 */
class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    @JvmField
    var spacing = 0

    @JvmField
    var edgeSpacing = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = edgeSpacing
        outRect.right = edgeSpacing
        outRect.top = if (position == 0) edgeSpacing else spacing
        outRect.bottom = if (position == last) edgeSpacing else 0
    }
}
