/*
 * Binds each BookTopic to a list row. The cover goes through Glide, with a placeholder while
 * loading and a default image on failure, and the counts are formatted into string-resource
 * templates.
 */
package com.dalnetec.chk.app.ui.booktopic

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import model.BookTopic
import android.widget.ImageView

class BookTopicAdapter : BaseQuickAdapter<BookTopic, BaseViewHolder>(R.layout.book_topic_item, arrayListOf()) {

    override fun convert(helper: BaseViewHolder, item: BookTopic) {
        Glide.with(helper.itemView.context).load(item.cover)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .into(helper.getView<ImageView>(R.id.book_topic_item_cover))
        helper.setText(R.id.book_topic_item_title, item.title)
            .setText(R.id.book_topic_item_book_num, mContext.getString(R.string.book_topic_book_num).format(item.bookNum))
            .setText(R.id.book_topic_item_read_num, mContext.getString(R.string.book_topic_read_num).format(item.readNum))
            .setText(R.id.book_topic_item_sub_content, item.subContent)
    }

    /**
     * Item ids come from the topic id, and a position with no item gives 0.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: 0L
}
