/*
 * Each click switches the intro text between collapsedLines and unlimited lines, then updates the
 * tip text and the arrow to match.
 */
package com.dalnetec.chk.app.ui.bookdetail

import com.dalnetec.chk.app.R

internal class EnsureSubscribeDesc(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        with(activity.descText) {
            // maxLines is chosen from isExpand before it flips: an expanded text collapses to
            // collapsedLines, and a collapsed one grows to Int.MAX_VALUE.
            maxLines = if (isExpand) collapsedLines else Int.MAX_VALUE
            isExpand = !isExpand
        }
        with(activity) {
            if (descText.isExpand) {
                mViewDescTip.text = getString(R.string.book_detail_pack_up)
                mViewDescArrow.rotation = 180F
            } else {
                mViewDescTip.text = getString(R.string.book_detail_expand_all)
                mViewDescArrow.rotation = 360F
            }
        }
    }
}
