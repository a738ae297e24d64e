/*
 * Binds each BookItem2 to a topic_book_item row: the cover, name, short intro and category, plus a
 * shelf button. The button shows the already-added text and is disabled once inLibrary is true.
 * Clicks on the shelf group reach the adapter's child-click listener rather than the row. Row ids
 * are the book ids.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import entity.BookItem2

/** The books of one book list, each with an add-to-shelf button until it is in the library. */
class TopicAdapter : BaseQuickAdapter<BookItem2, BaseViewHolder>(R.layout.topic_book_item, arrayListOf()) {

    /**
     * Runs for each bound row, so every view is set on every bind, and a recycled row keeps
     * nothing from its last book.
     */
    override fun convert(helper: BaseViewHolder, item: BookItem2) {
        // A null vertical cover goes to Glide as a null model, which shows the error drawable. The
        // placeholder shows while loading.
        Glide.with(helper.itemView.context).load(item.frontCover?.vert)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .into(helper.getView<ImageView>(R.id.topic_item_cover))
        // The category is category2Name, or category1Name when that is empty; for example, "" and
        // "Fantasy" give "Fantasy".
        helper.setText(R.id.topic_item_name, item.bookName)
            .setText(R.id.topic_item_intro, item.shortIntro)
            .setText(R.id.topic_item_category, item.category2Name.ifEmpty { item.category1Name })
            .setText(R.id.topic_item_shelf_text, if (item.inLibrary) R.string.detail_already_detail else R.string.add_to_bookshelf)
            .setEnabled(R.id.topic_item_shelf_group, !item.inLibrary)
            .addOnClickListener(R.id.topic_item_shelf_group)
    }

    /** The book id; 0 for a position with no book. */
    override fun getItemId(position: Int): Long = getItem(position)?.id?.toLong() ?: 0L
}
