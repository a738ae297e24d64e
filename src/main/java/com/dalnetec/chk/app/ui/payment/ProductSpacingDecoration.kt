/*
 * Sets each item's left and right gaps according to style, with different gaps at the first and
 * last positions; style 1 also adds a bottom gap. Sizes come from DensityUtils.dp, cut to Int.
 */
package com.dalnetec.chk.app.ui.payment

import util.DensityUtils
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ProductSpacingDecoration(private val items: List<*>, private val style: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        when (style) {
            // The first item gets 16 on the left and the others get 20. The last item also gets 20
            // on the right, so a lone item gets both.
            0 -> {
                if (position == 0) {
                    outRect.left = DensityUtils.dp(16).toInt()
                } else outRect.left = DensityUtils.dp(20).toInt()

                if (position == items.size - 1) {
                    outRect.right = DensityUtils.dp(20).toInt()
                }
            }

            // Same as style 0, but with left gaps of 20 and 14 and a bottom gap of 10 on every
            // item.
            1 -> {
                if (position == 0) {
                    outRect.left = DensityUtils.dp(20).toInt()
                } else outRect.left = DensityUtils.dp(14).toInt()

                if (position == items.size - 1) {
                    outRect.right = DensityUtils.dp(20).toInt()
                }

                outRect.bottom = DensityUtils.dp(10).toInt()
            }

            else -> {
                // Position 0 is matched first, so a lone item gets 15/3. With five items,
                // positions 1–3 get 4/3 and position 4 gets 4/15.
                when (position) {
                    0 -> {
                        outRect.left = DensityUtils.dp(15).toInt()
                        outRect.right = DensityUtils.dp(3).toInt()
                    }

                    items.size - 1 -> {
                        outRect.left = DensityUtils.dp(4).toInt()
                        outRect.right = DensityUtils.dp(15).toInt()
                    }

                    else -> {
                        outRect.left = DensityUtils.dp(4).toInt()
                        outRect.right = DensityUtils.dp(3).toInt()
                    }
                }
            }
        }


    }
}
