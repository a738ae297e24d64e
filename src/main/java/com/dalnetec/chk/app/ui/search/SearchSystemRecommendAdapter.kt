/*
 * Shows each book title with the first match of keyword colored; keyword must be set before rows
 * bind.
 */
package com.dalnetec.chk.app.ui.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import se.BookSummary

class SearchSystemRecommendAdapter : BaseQuickAdapter<BookSummary, BaseViewHolder>(R.layout.item_search_system_recommend) {

  var keyword = ""

  override fun convert(helper: BaseViewHolder, item: BookSummary) {
    val name = item.title

    name.indexOf(keyword)
    // For the title "Moon River" and the keyword "River", start is 5 and end is 10, so characters
    // 5 to 9 are colored. No match gives -1, and a blank keyword also leaves the title as plain
    // text.
    val start = name.indexOf(keyword)
    val end = start + keyword.length
    val style = SpannableStringBuilder(name)
    val focusColor = ForegroundColorSpan(Color.parseColor("#FFEB5567"))
    // Highlight the first match of the typed keyword
    if (start >= 0 && keyword.trim().isNotEmpty()) {
      style.setSpan(focusColor, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    helper.setText(R.id.recommend_book, style)
  }
}
