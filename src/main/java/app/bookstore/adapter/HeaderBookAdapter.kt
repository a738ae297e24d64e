/*
 * Lays out books in a three-column vlayout grid where the first item uses the detailed layout and
 * every later item uses the compact one. Span sizes come from FirstRowSpanSizeLookup, which is
 * built around the same GridLayoutHelper it configures. setItems must be called before the
 * RecyclerView queries the adapter. Each bind reports an ExposureEvent to exposureListener and to
 * addExposure.
 */
package app.bookstore.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.e_2
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.dalnetec.chk.app.R
import com.sensor.app.analytics.ExposureEvent
import image.ImageTransitions as ImageLoadOptions
import model.BookItem
import style.TagColors
import util.dp

class HeaderBookAdapter : BaseBookAdapter() {
    lateinit var books: List<BookItem>

    override fun getItem(position: Int): Any = books[position]

    override fun setItems(books: List<BookItem>) {
        this.books = books
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = books.size

    override fun getItemId(position: Int): Long = books[position].id.toLong()

    override fun getItemViewType(position: Int): Int {
        // Type 2 selects chk_store_item_book_2 in onCreateViewHolder and turns on the intro and
        // category binding in onBindViewHolder.
        return if (position == 0) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bookHolder = holder as BookItemViewHolder
        val context = holder.itemView.context
        val book = books[position]

        bookHolder.bookNameView?.text = book.title

        // The cover URL passed here is null when the book has no cover or no vertical URL, since
        // there is no empty-string fallback. coverView!! throws if the holder has no cover view.
        Glide.with(context)
            .load(book.cover?.vert)
            .transition(ImageLoadOptions.standard())
            .apply(
                e_2.h(R.drawable.place_holder_cover)
                    .f(R.drawable.default_cover)
            )
            .into(bookHolder.coverView!!)

        if (getItemViewType(position) == 2) {
            bookHolder.descView?.text = book.intro

            bookHolder.categoryView?.text = book.category
            bookHolder.categoryView?.background?.let { bg ->
                if (bg is GradientDrawable) {
                    // floorMod maps any hash code, negative ones included, into 0..6, so the same
                    // category always picks the same entry of TagColors.colors.
                    bg.setColor(Color.parseColor(TagColors.colors[Math.floorMod(book.category.hashCode(), 7)]))
                }
            }
        }

        // Ranks are offset by rankBase only when rankStart is non-zero; rankStart 3, rankBase 8
        // and position 0 give rank 8.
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
            it.onItemClick(bookHolder.coverView, item)
            it.onItemExposure(bookHolder.itemView, item)
        }
        addExposure(item)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val gridLayoutHelper = GridLayoutHelper(3)
        // The lookup receives this same helper instance, which is then given its padding and gap
        // and returned.
        gridLayoutHelper.setSpanSizeLookup(FirstRowSpanSizeLookup(gridLayoutHelper))

        gridLayoutHelper.apply {
            paddingLeft = 11.dp
            paddingRight = 11.dp
            setHGap(24.dp)
            setAutoExpand(false)
        }
        return gridLayoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            if (viewType == 1) R.layout.chk_store_item_book_1 else R.layout.chk_store_item_book_2,
            parent, false
        )
        view.isClickable = true
        return BookItemViewHolder(view)
    }
}
