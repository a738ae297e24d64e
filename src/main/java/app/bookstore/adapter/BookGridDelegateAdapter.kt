/*
 * Adapts a list of BookItem rows into a three-column vlayout grid with two row styles. The first
 * three positions show a cover image, and later positions show the intro plus a label tag and a
 * status tag. setItems stores the list and refreshes the whole adapter, and every item lookup
 * casts items back to List<BookItem>. Binding builds one ExposureEvent per row, hands it to
 * exposureListener when one is set, then passes it to addExposure.
 */
package app.bookstore.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import app.banner.TagSpan
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.dalnetec.chk.app.R
import com.sensor.app.analytics.ExposureEvent
import image.ImageTransitions
import model.BookItem
import util.DensityUtils

class BookGridDelegateAdapter : BaseBookAdapter() {

    /**
     * Null until setItems runs. getItemCount, getItem and binding all cast it to List<BookItem>,
     * so the adapter must not be queried before a list is set.
     */
    var items: Any? = null

    companion object {
        const val NORMAL = 1
        const val BOARD = 3
    }

    override fun getItem(index: Int) = (items as List<BookItem>)[index]

    override fun setItems(books: List<BookItem>) {
        items = books
        notifyDataSetChanged()
    }

    override fun getItemCount() = (items as List<BookItem>).size

    /**
     * Stable ids come from the book id, widened to Long.
     */
    override fun getItemId(position: Int) = (items as List<BookItem>)[position].id.toLong()

    /**
     * Positions 0, 1 and 2 give NORMAL, and position 3 and beyond give BOARD, so the row style
     * depends on the index, not on the book.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < 3 -> NORMAL
            else -> BOARD
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Three spans per row, with 11dp padding on each side and a 24dp horizontal gap between
        // cells.
        return GridLayoutHelper(3).apply {
            setSpanSizeLookup(LeadingSpanSizeLookup(this))
            setPaddingLeft(DensityUtils.dp(11))
            setPaddingRight(DensityUtils.dp(11))
            setHGap(DensityUtils.dp(24))
            setAutoExpand(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookItemViewHolder {
        // NORMAL uses chk_store_item_book_1, and every other view type falls back to
        // chk_store_item_book_3.
        val layoutId = when (viewType) {
            NORMAL -> R.layout.chk_store_item_book_1
            else -> R.layout.chk_store_item_book_3
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        view.isClickable = true
        return BookItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as BookItemViewHolder
        val context = holder.itemView.context
        val bookItem = (items as List<BookItem>)[position]

        holder.bookNameView?.text = bookItem.name

        val type = getItemViewType(position)
        val coverView = holder.coverView
        // Only NORMAL rows load a cover image; the !! throws if that layout has no cover view.
        if (type == NORMAL) {
            Glide.with(context)
                .load(bookItem.cover?.vert)
                .transition(ImageTransitions.standard())
                .apply(
                    androidx.work.impl.e_2.h(R.drawable.place_holder_cover)
                        .f(R.drawable.default_cover)
                )
                .into(coverView!!)
        }

        if (getItemViewType(position) == BOARD) {
            holder.descView?.text = bookItem.intro
        }

        // BOARD rows get two tags. Both label branches build the same TagSpan and differ only in
        // the text: the book label, or the store_default_tag string when the label is empty.
        if (getItemViewType(position) == BOARD) {
            val tagIcon: Spannable
            if (bookItem.label.isNotEmpty()) {
                tagIcon = SpannableString(bookItem.label)
                // The span takes backgroundColor as its first and third arguments with white
                // between them, and radii alternates 4dp and 1dp values.
                val tagSpan = TagSpan(backgroundColor, Color.WHITE, backgroundColor).apply {
                    val paddingHor = DensityUtils.dp(4)
                    val paddingVer = DensityUtils.dp(1)
                    radii =
                        floatArrayOf(
                            paddingHor.toFloat(),
                            paddingVer.toFloat(),
                            paddingHor.toFloat(),
                            paddingVer.toFloat()
                        )
                }
                // The span covers the whole string, from 0 to its length.
                tagIcon.setSpan(tagSpan, 0, tagIcon.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.tagView?.text = tagIcon
            } else {
                tagIcon = SpannableString(context.getString(R.string.store_default_tag))
                val tagSpan = TagSpan(backgroundColor, Color.WHITE, backgroundColor).apply {
                    val paddingHor = DensityUtils.dp(4)
                    val paddingVer = DensityUtils.dp(1)
                    radii =
                        floatArrayOf(
                            paddingHor.toFloat(),
                            paddingVer.toFloat(),
                            paddingHor.toFloat(),
                            paddingVer.toFloat()
                        )
                }
                tagIcon.setSpan(tagSpan, 0, tagIcon.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.tagView?.text = tagIcon
            }
            // Status 1 shows the publishing text; any other value, including 0 or an unknown code,
            // shows the finished text.
            val statusStr = if (bookItem.status == 1)
                context.getString(R.string.book_publishing_briefness)
            else
                context.getString(R.string.book_finished_briefness)
            val tagSpan = TagSpan(backgroundColor, Color.WHITE, backgroundColor).apply {
                val paddingHor = DensityUtils.dp(4)
                val paddingVer = DensityUtils.dp(1)
                radii =
                    floatArrayOf(
                        paddingHor.toFloat(),
                        paddingVer.toFloat(),
                        paddingHor.toFloat(),
                        paddingVer.toFloat()
                    )
            }
            SpannableString(statusStr).also {
                it.setSpan(tagSpan, 0, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.statusView?.text = it
            }
        }

        // Rank is the raw position when rankStart is 0. Otherwise rankBase is added, so with
        // rankBase 10 the row at position 2 reports 12.
        val exposure = ExposureEvent(
            bookItem.id.toString(),
            position,
            if (rankStart == 0) position else rankBase + position,
            rankStart,
            sectionId,
            null,
            null,
            null
        )

        // The !! on coverView applies to BOARD rows too, so their layout needs a cover view
        // whenever a listener is set.
        if (exposureListener != null) {
            exposureListener?.onItemClick(coverView!!, exposure)
            exposureListener?.onItemExposure(holder.itemView, exposure)
        }
        // Runs on every bind, whether or not a listener is set, so a rebound row passes its event
        // again.
        addExposure(exposure)
    }
}
