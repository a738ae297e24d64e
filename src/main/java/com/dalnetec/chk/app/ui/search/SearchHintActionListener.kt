/*
 * A tap on a hot keyword in the flow layout searches for that keyword through the hint fragment.
 */
package com.dalnetec.chk.app.ui.search

import android.view.View
import flowlayout.OnItemClickListener

/** A tapped hot keyword is searched. */
class SearchHintActionListener(private val fragment: SearchHintFragment) : OnItemClickListener {
    override fun onItemClick(parent: View?, view: View, position: Int) {
        // A position outside hotKeywords is ignored.
        fragment.hotKeywords.getOrNull(position)?.let { fragment.searchKeyword(it) }
    }
}
