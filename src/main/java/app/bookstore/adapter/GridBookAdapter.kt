/*
 * Shows books in a three-column vlayout grid. In every run of six rows, the first three use the
 * detailed layout with intro and category tag, and the rest use the compact one. getItemViewType
 * decides both the layout inflated in onCreateViewHolder and which extra fields onBindViewHolder
 * fills. Unlike the BaseBookAdapter subclasses, this adapter keeps its own books list, ranking
 * fields and exposure list, and callers fill and set these directly.
 */
package app.bookstore.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.e_2
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookstore.BookStoreItemListener
import com.sensor.app.analytics.ExposureEvent
import image.ImageTransitions as ImageLoadOptions
import model.BookItem
import style.TagColors
import util.dp

class GridBookAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    var source: String? = null
    /**
     * When this is 0, reported ranks equal positions; any other value makes the rank
     * positionOffset + position.
     */
    var startIndex: Int = 0
    var positionOffset: Int = 0
    val books = ArrayList<BookItem>()
    var bookListener: BookStoreItemListener? = null
    /**
     * Created on the first bind. Each bind appends a new event, so rebinding a position adds
     * another entry.
     */
    var exposedItems: ArrayList<ExposureEvent>? = null

    override fun getItemCount(): Int = books.size

    override fun getItemViewType(position: Int): Int {
        // In each run of six items, the first three use the detailed layout
        if (position % 6 < 3) {
            return 2
        }
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bookHolder = holder as BookItemViewHolder
        val context = holder.itemView.context
        val book = books[position]

        val cover = book.cover?.vert ?: ""
        bookHolder.bookNameView.let {
            // The title is drawn with fake bold in both layouts.
            it.paint.isFakeBoldText = true
            it.text = book.title
        }
        Glide.with(context)
            .load(cover)
            .apply(
                e_2.h(R.drawable.place_holder_cover)
                    .f(R.drawable.default_cover)
            )
            .transition(ImageLoadOptions.standard())
            .into(bookHolder.coverView)

        // Only type 2 rows (positions 0-2, 6-8 and so on) get intro and category. Position 7 gives
        // 7 % 6 = 1, which is below 3, so it is detailed; position 4 is compact.
        val viewType = getItemViewType(position)
        if (viewType == 2) {
            bookHolder.apply {
                descView.text = book.intro

                categoryView.text = book.category
                val background = categoryView.background
                if (background is GradientDrawable) {
                    // floorMod keeps the color index in 0..6 for negative hash codes, so
                    // TagColors.colors needs seven or more entries.
                    background.setColor(Color.parseColor(TagColors.colors[Math.floorMod(book.category.hashCode(), 7)]))
                }
            }
        }

        val rank = startIndex
        // With startIndex 5, positionOffset 20 and position 3, the reported rank is 23; with
        // startIndex 0 it is 3.
        val item = ExposureEvent(
            book.id.toString(),
            position,
            if (rank == 0) position else positionOffset + position,
            rank,
            source,
            null,
            null,
            null
        )

        bookListener?.let {
            it.onItemClick(bookHolder.coverView, item)
            it.onItemExposure(bookHolder.itemView, item)
        }

        if (exposedItems == null) exposedItems = ArrayList()
        exposedItems!!.add(item)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return GridLayoutHelper(3).apply {
            setSpanSizeLookup(RepeatingSpanSizeLookup())
            paddingLeft = 11.dp
            paddingRight = 11.dp
            setHGap(24.dp)
            setIgnoreExtra(true)
            setAutoExpand(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 inflates the compact layout; every other type, which here is only 2, gets the
        // detailed one.
        val view = LayoutInflater.from(parent.context).inflate(
            if (viewType == 1) R.layout.chk_store_item_book_1 else R.layout.chk_store_item_book_2,
            parent, false
        )
        view.isClickable = true
        return BookItemViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        return books[position].id.toLong()
    }
}
