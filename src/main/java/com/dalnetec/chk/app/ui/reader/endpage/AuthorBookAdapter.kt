/*
 * Binds BookItem entries into list rows by setting the book name and looking up the cover view,
 * and returns each row's item id from its book.
 */
package com.dalnetec.chk.app.ui.reader.endpage

import android.widget.ImageView
import com.bumptech.glide.b_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import model.BookItem

class AuthorBookAdapter protected constructor() : BaseQuickAdapter<Any?, BaseViewHolder>(0) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Every item must be a BookItem, or this cast throws ClassCastException.
        val book = item as BookItem
        helper.setText(R.id.store_item_book_name, book.name)
        val cover: ImageView = helper.getView(R.id.store_item_book_cover)
        b_2.d(null)
        throw NullPointerException()
    }

    override fun getItemId(position: Int): Long {
        // Positions count header views first, so with one header, position 3 reads mData[2].
        val bookId: Long = (mData.get(position - headerLayoutCount) as BookItem).id.toLong()
        return bookId
    }
}
