/*
 * Shows a vlayout linear section where the first book gets the detailed layout with cover and
 * category tag. Every later book gets a layout with a label tag and a status line. getItemViewType
 * returns 2 or 3, and that value decides both the inflated layout and which branch of
 * onBindViewHolder runs. setItems must run before any binding, and every bind ends by building an
 * ExposureEvent for exposureListener and addExposure.
 */
package app.bookstore.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.e_2
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.dalnetec.chk.app.R
import com.sensor.app.analytics.ExposureEvent
import image.ImageTransitions as ImageLoadOptions
import model.BookItem
import app.banner.TagSpan
import style.TagColors
import util.dp

class MixedBookAdapter : BaseBookAdapter() {
    lateinit var books: List<BookItem>

    override fun getItem(position: Int): Any = books[position]

    override fun setItems(books: List<BookItem>) {
        this.books = books
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = books.size

    override fun getItemId(position: Int): Long = books[position].id.toLong()

    override fun getItemViewType(position: Int): Int = if (position == 0) 2 else 3

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bookHolder = holder as BookItemViewHolder
        val context = holder.itemView.context
        val book = books[position]


        // Title and intro are set for both types; the safe calls skip any of these views that are
        // null.
        bookHolder.apply {
            bookNameView?.text = book.title
            descView?.text = book.intro
        }

        val viewType = getItemViewType(position)
        if (viewType == 2) {
            // Only the type 2 row loads a cover; type 3 rows never load one.
            Glide.with(context)
                .load(book.cover?.vert)
                .transition(ImageLoadOptions.standard())
                .apply(
                    e_2.h(R.drawable.place_holder_cover)
                        .f(R.drawable.default_cover)
                )
                .into(bookHolder.coverView!!)

            bookHolder.categoryView?.text = book.category
            bookHolder.categoryView?.background?.let { bg ->
                if (bg is GradientDrawable) {
                    // floorMod keeps the index in 0..6 even when hashCode is negative; -10 maps to
                    // 4.
                    bg.setColor(Color.parseColor(TagColors.colors[Math.floorMod(book.category.hashCode(), 7)]))
                }
            }
        } else {
            // A non-empty label is drawn as a span tag with white text; an empty label shows the
            // store_default_tag string instead.
            if (book.label.isNotEmpty()) {
                val str = book.label

                val tagSpannable = SpannableString(str)

                val span = TagSpan(
                    backgroundColor,
                    Color.WHITE,
                    backgroundColor
                )
                // Four corner radii, converted from dp to pixels.
                span.radii = floatArrayOf(4.dp.toFloat(), 1.dp.toFloat(), 4.dp.toFloat(), 1.dp.toFloat())
                // The span covers the whole label, from index 0 to its length.
                tagSpannable.setSpan(span, 0, tagSpannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                bookHolder.tagView?.text = tagSpannable
            } else {
                bookHolder.tagView?.text = context.getString(R.string.store_default_tag)
            }

            bookHolder.statusView?.apply {
                // Status 1 hides the view; any other status shows it.
                visibility = when (book.status) {
                    1 -> View.GONE
                    else -> View.VISIBLE
                }

                val statusText = when (book.status) {
                    1 -> R.string.book_publishing_briefness
                    else -> R.string.book_finished_briefness
                }
                text = context.getString(statusText)
            }
        }

        // rankStart 0 reports raw positions; otherwise position 1 with rankBase 4 reports rank 5.
        val rankPosition = when {
            rankStart == 0 -> position
            else -> position + rankBase
        }
        val item = ExposureEvent(
            book.id.toString(),
            position,
            rankPosition,
            rankStart,
            sectionId,
            null,
            null,
            null
        )

        exposureListener?.let {
            // coverView is force-unwrapped, so this call throws NullPointerException when a
            // listener is set and the bound layout has no cover view.
            it.onItemClick(bookHolder.coverView!!, item)
            it.onItemExposure(bookHolder.itemView, item)
        }
        addExposure(item)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            paddingLeft = 11.dp
            paddingRight = 11.dp
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 3 inflates chk_store_item_book_3; every other type, which here is only 2, uses
        // chk_store_item_book_2.
        val view = LayoutInflater.from(parent.context).inflate(
            if (viewType == 3) R.layout.chk_store_item_book_3 else R.layout.chk_store_item_book_2,
            parent, false
        )
        view.isClickable = true
        return BookItemViewHolder(view)
    }
}
