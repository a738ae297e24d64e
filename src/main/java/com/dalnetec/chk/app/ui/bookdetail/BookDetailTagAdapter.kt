/*
 * Shows each tag string as the label text of its own detail_tag_item_view row, one row per string
 * in the adapter's data list.
 */
package com.dalnetec.chk.app.ui.bookdetail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R

class BookDetailTagAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.detail_tag_item_view) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.detail_tag_text, item)
    }
}
