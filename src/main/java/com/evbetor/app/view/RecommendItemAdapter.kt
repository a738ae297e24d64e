/*
 * Binds one of three row kinds chosen by type: 0 shows BookItem covers and names, 1 shows
 * EventItem covers, names and descriptions, and any other value shows ChannelItem names on a
 * cycling background colour. The source field means different things per mode: for the dialog
 * constructor it holds the dialog whose context Glide loads with, while the no-arg constructor
 * stores a colour palette there. getItemId exposes each item's own id for types 0 and 1, which
 * RecommendItemClickListener reads to open a book detail page.
 */
package com.evbetor.app.view

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.f_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import model.BookItem
import model.ChannelItem
import model.EventItem
import image.ImageTransitions as DefaultTransition

class RecommendItemAdapter private constructor(
    val type: Int,
    val source: Any?,
    layoutResId: Int
) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {

    /**
     * Layout follows type: 1 uses the event row, and any other value, including 0, uses the book
     * row; the dialog becomes source.
     */
    constructor(dialog: ExternalWebFragmentAction, type: Int) : this(
        type,
        dialog,
        if (type == 1) {
            R.layout.dialog_recommend_item_event
        } else R.layout.dialog_recommend_item_book
    )

    /**
     * Channel mode: type 2 with seven hex colours as source, which convert cycles through by
     * adapter position.
     */
    constructor() : this(
        2,
        arrayOf(
            "#FFE1E3",
            "#D4F8F3",
            "#EAE7FF",
            "#FDE9D7",
            "#FFF6AA",
            "#D8F3BA",
            "#FBE5FF"
        ),
        R.layout.store_item_genre_1
    )

    /**
     * Types 0 and 1 cast the item, so the data list must hold items matching type or a
     * ClassCastException is thrown; other types use the base id.
     */
    override fun getItemId(position: Int): Long {
        return when (type) {
            0 -> {
                (getItem(position) as BookItem).id.toLong()
            }
            1 -> {
                (getItem(position) as EventItem).id.toLong()
            }
            else -> {
                super.getItemId(position)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        when (type) {
            0 -> {
                item as BookItem
                // A null vertical cover is replaced with an empty string before loading.
                Glide.with((source as ExternalWebFragmentAction).context)
                    .load(item.cover?.vert ?: "")
                    .apply(
                        (androidx.work.impl.e_2.h(
                            R.drawable.place_holder_cover
                        ) as f_2)
                            .f(R.drawable.default_cover)
                    )
                    .transition(DefaultTransition.create())
                    .into(helper.getView<AppCompatImageView>(R.id.item_book_cover))
                helper.setText(R.id.item_book_name, item.name)
            }
            1 -> {
                item as EventItem
                // The same placeholder colour is shown while loading and when the load fails.
                Glide.with((source as ExternalWebFragmentAction).context).load(item.coverUrl)
                    .transition(DefaultTransition.create())
                    .placeholder(R.color.placeholder_color)
                    .error(R.color.placeholder_color).into(helper.getView<AppCompatImageView>(R.id.item_event_cover))
                helper
                    .setText(R.id.item_event_name, item.name)
                    .setText(R.id.item_event_desc, item.description)
            }
            else -> {
                item as ChannelItem
                val context = helper.itemView.context
                helper.setText(R.id.channel_name, item.name)
                val absoluteAdapterPosition = helper.absoluteAdapterPosition
                // Unchecked cast: only the no-arg constructor puts a String array in source.
                val array = source as Array<String>
                // Example: with seven colours, position 9 gives 9 % 7 = 2, the third colour.
                val colorIndex = absoluteAdapterPosition % array.size
                val channelCover = helper.getView<AppCompatImageView>(R.id.channel_cover)
                // absoluteAdapterPosition is -1 when the holder has no position, and -1 % 7 stays
                // -1 in Kotlin, so the first colour is used instead of indexing out of range.
                if (colorIndex < 0) {
                    channelCover.setBackgroundColor(
                        Color.parseColor(array[0])
                    )
                } else {
                    channelCover.setBackgroundColor(Color.parseColor(array[colorIndex]))
                }
            }
        }
    }
}
