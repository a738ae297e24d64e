/*
 * Binds each RankingBook into an item_ranking_book row: text fields, a status label, a cover
 * loaded with Glide, and, when a listener is set, an exposure event for the cover through the
 * owning list fragment's tracker.
 */
package com.dalnetec.chk.app.ui.ranking

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.f_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.sensor.app.analytics.ExposureEvent
import m3.c_2
import model.RankingBook
import app.wrapper2.TaggedWrapper

class RankingListAdapter : BaseQuickAdapter<RankingBook, BaseViewHolder>(R.layout.item_ranking_book) {

    var listener: TaggedWrapper? = null

    override fun convert(helper: BaseViewHolder, item: RankingBook) {
        val context = helper.itemView.context
        helper
            .setText(R.id.ranking_item_book_category, item.i)
            .setText(R.id.ranking_item_book_desc, item.f.trim())
            .setText(R.id.ranking_item_book_name, item.c)
        // e equal to 2 selects the finished label; every other value shows the publishing label.
        if (item.e == 2) {
            helper.setText(
                R.id.ranking_item_book_status,
                context.getString(R.string.book_finished_briefness)
            )
        } else {
            helper.setText(
                R.id.ranking_item_book_status,
                context.getString(R.string.book_publishing_briefness)
            )
        }
        val cover = helper.getView<ImageView>(R.id.ranking_item_book_cover)
        Glide.with(cover.context).load(item.h?.vert).apply(
            (androidx.work.impl.e_2.h(R.drawable.place_holder_cover) as f_2)
                .f(R.drawable.default_cover)
        )
            .transition(c_2.c())
            .into(cover)
        // listener's value must be a RankingListFragment, or the cast throws; the row's layout
        // position fills both position fields, tagged with that fragment's mType.
        listener?.run {
            val position = helper.layoutPosition
            (value as RankingListFragment).run {
                saViewModel.track(
                    cover,
                    "ranking",
                    ExposureEvent(
                        item.a.toString(),
                        position,
                        position,
                        0,
                        null,
                        mType
                    )
                )
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Gives 0 when no item exists at the position, so such rows share one ID.
        return getItem(position)?.a ?: 0L
    }
}
