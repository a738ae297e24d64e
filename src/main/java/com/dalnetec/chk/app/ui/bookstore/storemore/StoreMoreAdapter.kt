/*
 * Binds BookItem rows into the same layout as the tag-search adapter, but reads name and image
 * where that one reads title and cover. Besides filling the text and loading the cover with Glide,
 * it calls itemClickListener on every bind with the cover view, the layout position and the item.
 * The fragment uses that call to report an exposure for the row.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import model.BookItem

class StoreMoreAdapter :
    BaseQuickAdapter<BookItem, BaseViewHolder>(R.layout.item_store_more_book, arrayListOf()) {

    /**
     * The owning fragment sets this; while it is null, binding skips the callback.
     */
    var itemClickListener: ((View, Int, BookItem) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: BookItem) {
        helper.setText(R.id.store_more_item_book_category, item.category)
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
            .setText(R.id.store_more_item_book_desc, item.description.trim())
            .setText(R.id.store_more_item_book_name, item.name)

        val imageView = helper.getView<AppCompatImageView>(R.id.store_more_item_book_cover)
        Glide.with(imageView.context)
            .load(item.image?.vert)
            .apply(
                RequestOptions
                    .placeholderOf(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)

        // This runs on every bind, including rebinds after scrolling back, so the callback can
        // fire more than once for the same item.
        itemClickListener?.invoke(imageView, helper.layoutPosition, item)
    }

    override fun getItemId(position: Int): Long {
        // Falls back to 0 for an out-of-range position or a null id.
        return getItem(position)?.id?.toLong() ?: 0L
    }
}
