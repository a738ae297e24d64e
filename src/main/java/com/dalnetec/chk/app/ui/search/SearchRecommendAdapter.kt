/*
 * Binds recommended books into item_search_recommend_book rows: the cover is loaded through Glide
 * with a placeholder, an error image and a cross-fade, then the name and category are set. Each
 * bind also reports an ExposureEvent to exposureListener when one is set.
 */
package com.dalnetec.chk.app.ui.search

import android.widget.ImageView
import app.database.query.TaskWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.sensor.app.analytics.ExposureEvent
import model.BookItem
import java.util.ArrayList

class SearchRecommendAdapter :
  BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_search_recommend_book, ArrayList()) {
  var exposureListener: TaskWrapper? = null

  override fun convert(helper: BaseViewHolder, item: Any) {
    // Items are held as Any; anything other than a BookItem throws ClassCastException here.
    item as BookItem
    val context = helper.itemView.context
    val ivCover = helper.getView<ImageView>(R.id.store_item_book_cover)
    val cover = item.cover
    val url = if (cover == null) "" else cover.vert
    Glide.with(context).load(url)
      .placeholder(R.drawable.place_holder_cover)
      .error(R.drawable.default_cover)
      .transition(DrawableTransitionOptions.withCrossFade())
      .into(ivCover)
    helper.setText(R.id.store_item_book_name, item.name)
    helper.setText(R.id.store_more_item_book_category, item.category)

    ExposureEvent(
      "${item.id}",
      helper.bindingAdapterPosition,
      helper.bindingAdapterPosition,
      0,
      "null",
      null,
      null,
      null
    ).run {
      // Runs on every bind, so a row scrolled back into view is reported again; with no listener
      // set, nothing is reported.
      exposureListener?.trackItemClick(ivCover, this)
    }

  }
}
