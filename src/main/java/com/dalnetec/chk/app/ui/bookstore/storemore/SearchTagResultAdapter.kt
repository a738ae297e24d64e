/*
 * Binds each BookSummary into the store-more book row. Status, title, trimmed description and
 * category go into text views. Glide loads the vertical cover, showing a placeholder while it
 * loads and a default cover if the load fails, then cross-fades the image in. Stable item ids come
 * from the summary id.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import se.BookSummary

class SearchTagResultAdapter :
    BaseQuickAdapter<BookSummary, BaseViewHolder>(R.layout.item_store_more_book, arrayListOf()) {

    override fun convert(helper: BaseViewHolder, item: BookSummary) {
        helper
            .setText(
                R.id.store_more_item_book_status,
                mContext.getString(
                    if (item.status == 2) {
                        R.string.book_finished_briefness
                    } else {
                        R.string.book_publishing_briefness
                    }
                )
            )
            .setText(R.id.store_more_item_book_name, item.title)
            .setText(R.id.store_more_item_book_desc, item.description.trim())
            .setText(R.id.store_more_item_book_category, item.category)

        val imageView = helper.getView<ImageView>(R.id.store_more_item_book_cover)
        // If cover or vert is null, Glide gets a null model, and with no fallback drawable set it
        // shows the error drawable.
        Glide.with(imageView.context)
            .load(item.cover?.vert)
            .apply(
                RequestOptions
                    .placeholderOf(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    override fun getItemId(position: Int): Long {
        // An out-of-range position and a null id both give 0, so several rows can share that id.
        return getItem(position)?.id?.toLong() ?: 0L
    }
}
