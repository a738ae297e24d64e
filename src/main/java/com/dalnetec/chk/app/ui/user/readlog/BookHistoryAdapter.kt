/*
 * Binds each reading-history row to the book name, a localized last-chapter line and a cover image
 * loaded by Glide.
 */
package com.dalnetec.chk.app.ui.user.readlog

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import model.ReadLogBookItem

class BookHistoryAdapter(private val context: Context) : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.book_history_item, ArrayList()
) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items are held as Any, so every item added to this adapter must be a ReadLogBookItem or
        // this cast throws.
        val info = item as ReadLogBookItem
        helper.setText(R.id.book_item_name, info.name)
            .setText(
                R.id.book_item_chapter,
                context.getString(R.string.read_progress_chapter, info.lastChapter)
            )
        val coverIv = helper.getView<ImageView>(R.id.book_item_cover)
        // The placeholder shows while the cover loads, and default_cover replaces it when the load
        // fails; the loaded image cross-fades in.
        Glide.with(context)
            .load(info.cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .into(coverIv)
    }
}
