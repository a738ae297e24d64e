/*
 * Adds 10 dp of bottom space under the last item of a RecyclerView and leaves every other item at
 * the default offsets.
 */
package com.dalnetec.chk.app.ui.bookstore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils

class BottomSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Compares against the layout manager's item count, so a layout manager must be set before
        // layout.
        if (parent.getChildAdapterPosition(view) == parent.layoutManager!!.itemCount - 1) {
            outRect.bottom = DensityUtils.dp(10)
        }
    }
}
