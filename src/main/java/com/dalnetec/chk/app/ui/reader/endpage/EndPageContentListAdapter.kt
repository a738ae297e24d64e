/*
 * Binds each ChapterItem to a list row by writing its title and description into the row's two
 * text views.
 */
package com.dalnetec.chk.app.ui.reader.endpage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import group.deny.reader.widget.PlainTextView
import model.ChapterItem

class EndPageContentListAdapter(layoutResId: Int) : BaseQuickAdapter<ChapterItem, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: ChapterItem) {
        helper.setText(R.id.end_page_book_chapter, item.title)
        val descView = helper.getView<PlainTextView>(R.id.end_page_book_desc)
        val desc = item.desc
        // An empty description still sets the text to "", so a recycled row never keeps a previous
        // item's description.
        if (desc.isNotEmpty()) {
            descView.text = desc
        } else {
            descView.text = ""
        }
    }

    /**
     * Positions count header rows, so the header count is subtracted first: with one header,
     * position 1 reads mData[0] and its id becomes the item id.
     */
    override fun getItemId(position: Int): Long {
        return mData[position - headerLayoutCount].id.toLong()
    }
}
