package com.dalnetec.chk.app.ui.search

import android.view.View

/** A tapped history keyword, the [index]th of [keywords], is searched again. */
class HistoryKeywordClickListener(
    private val fragment: SearchHintFragment,
    private val keywords: List<String>,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.searchKeyword(keywords[index])
    }
}
