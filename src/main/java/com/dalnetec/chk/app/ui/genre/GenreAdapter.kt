/*
 * Binds each GenreItem into an item_genre grid cell: Glide loads the cover image asynchronously
 * into the cover view, and the item's name goes into the title text.
 */
package com.dalnetec.chk.app.ui.genre

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import m3.c_2
import entity.GenreItem

class GenreAdapter : BaseQuickAdapter<GenreItem, BaseViewHolder>(R.layout.item_genre) {

    override fun convert(helper: BaseViewHolder, item: GenreItem) {
        val coverView = helper.getView<ImageView>(R.id.item_genre_cover)
        // Glide shows place_holder_cover while the request is running and default_cover if the
        // load fails.
        Glide.with(helper.itemView.context).load(item.cover)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(c_2.c())
            .into(coverView)
        helper.setText(R.id.item_genre_title, item.name)
    }
}
