/*
 * Sets each grid item's left and right insets so that neighbouring columns are 18dp apart and
 * every column gives up the same width.
 */
package com.dalnetec.chk.app.ui.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.l1_2
import util.DensityUtils

// Spreads the horizontal spacing evenly over the columns of the grid.
class GridSpacingDecoration : l1_2() {
    override fun a(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.a(outRect, view, parent, state)
        val gridLayoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = gridLayoutManager.spanCount
        val position = parent.getChildAdapterPosition(view)
        val index = position % spanCount
        val space = DensityUtils.dpToPx(18f)
        val margin = DensityUtils.dpToPx(0f)
        // For example, with 3 columns, margin 0 and space S, the lefts are 0, S/3 and 2S/3 and the
        // rights are 2S/3, S/3 and 0. Each column then loses 2S/3, and each gap adds up to S.
        outRect.left = (margin + index * (space - (margin * 2 + (spanCount - 1) * space) / spanCount)).toInt()
        outRect.right = ((margin * 2 + (spanCount - 1) * space) * (index + 1) / spanCount - space * index - margin).toInt()
    }
}
