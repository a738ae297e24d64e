/*
 * Binds BookSummary rows into item_genre_book views through BaseQuickAdapter's per-item convert
 * hook. Each bind sets the label, the trimmed description and the title, draws 1 dp strokes on the
 * label and status tags, and chooses the status text from fanli. It then loads the vertical cover
 * with Glide and finally hands position, cover view and item to onBindViewHolderListener, which
 * the fragment uses for exposure tracking.
 */
package com.dalnetec.chk.app.ui.genre.list

import a.dpToPx
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import se.BookSummary

class GenreListAdapter :
    BaseQuickAdapter<BookSummary, BaseViewHolder>(R.layout.item_genre_book) {

    /**
     * Called at the end of every convert; when null, binding does nothing more.
     */
    var onBindViewHolderListener: ((position: Int, v: View, item: BookSummary) -> Unit)? = null

    override fun getItemId(position: Int): Long {
        // The book id serves as the row id; if getItem or its id is null, the result is 0.
        return getItem(position)?.id?.toLong() ?: 0L
    }

    override fun convert(holder: BaseViewHolder, item: BookSummary) {
        holder.setText(R.id.ranking_item_book_category, item.lable)
            .setText(
                R.id.genre_item_book_desc,
                item.briefness.trim())
            .setText(R.id.genre_item_book_name, item.tieleText)

        (holder.getView<TextView>(R.id.ranking_item_book_category).background as GradientDrawable).setStroke(
            dpToPx(1),
            ContextCompat.getColor(mContext, R.color.colorAccent)
        )

        // Both tag backgrounds are cast to GradientDrawable, so the layout must give them shape
        // drawables or binding throws ClassCastException.
        val finishTag = (holder.getView(R.id.genre_item_book_status) as TextView)
        val shape = (finishTag.background as GradientDrawable)

        // Only fanli equal to 2 shows the finished text; every other value, 0 included, shows the
        // publishing text.
        if (item.fanli == 2) {
            finishTag.text = mContext.getString(R.string.book_finished_briefness)
            shape.setStroke(dpToPx(1), Color.parseColor("#717B7D"))
            finishTag.setTextColor(Color.parseColor("#717B7D"))
        } else {
            finishTag.text = mContext.getString(R.string.book_publishing_briefness)
            shape.setStroke(dpToPx(1), Color.parseColor("#717B7D"))
            finishTag.setTextColor(Color.parseColor("#717B7D"))
        }

        val cover: ImageView = holder.getView(R.id.genre_item_book_cover)

        // The placeholder shows while the cover loads, and the error drawable shows if the load
        // fails.
        Glide.with(cover.context)
            .load(item.bookPic?.vert)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(cover)

        // layoutPosition is the fragment's exposure position for this row.
        onBindViewHolderListener?.invoke(holder.layoutPosition, cover, item)
    }
}
