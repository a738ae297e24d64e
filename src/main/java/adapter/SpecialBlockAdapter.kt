/*
 * Shows a store block's books as a vertical list of rows in a vlayout page and reports each bound
 * row for exposure tracking. The book list starts as the block's books, and setItems swaps it and
 * redraws every row. Counts, ids and binds all read that one list. Each bind fills the row's texts
 * and cover and builds an ExposureEvent whose rank can continue from earlier blocks.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.adapter.BaseBookAdapter
import app.bookstore.adapter.BookItemViewHolder
import app.wrapper2.TaggedWrapper
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.dalnetec.chk.app.R
import com.sensor.app.analytics.ExposureEvent
import model.BookItem
import model.RecommendBlock
import util.dp

/** A store block of type 130: its books as rows, each reported with its rank in the page. */
class SpecialBlockAdapter(val block: RecommendBlock) : BaseBookAdapter() {
    var onBannerItemListener: TaggedWrapper? = null

    private var books: List<BookItem> = block.books

    override fun getItem(i: Int): Any = books[i]

    override fun setItems(list: List<BookItem>) {
        books = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = books.size

    override fun getItemId(position: Int): Long = books[position].id.toLong()

    /**
     * There is one view type for all rows, so every holder is a BookItemViewHolder and the cast in
     * onBindViewHolder holds.
     */
    override fun getItemViewType(position: Int): Int = 2

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper().apply {
        paddingLeft = 11.dp
        paddingRight = 15.dp
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chk_store_item_book_2, parent, false)
        view.isClickable = true
        return BookItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bookHolder = holder as BookItemViewHolder
        val book = books[position]
        bookHolder.bookNameView.text = book.title
        bookHolder.descView.text = book.intro
        bookHolder.categoryView.text = book.category
        // A missing cover loads an empty URL, and the placeholder drawable shows while it loads.
        Glide.with(holder.itemView.context).load(book.cover?.vert ?: "")
            .apply(androidx.work.impl.e_2.h(R.drawable.place_holder_cover).f(R.drawable.default_cover))
            .into(bookHolder.coverView)
        // The rank is the row position while rankStart is 0. Otherwise it is offset: position 2
        // with rankBase 10 gives rank 12.
        val item = ExposureEvent(
            book.id.toString(), position, if (rankStart == 0) position else position + rankBase,
            rankStart, sectionId, null, null, null
        )
        exposureListener?.let {
            it.onItemClick(bookHolder.coverView, item)
            it.onItemExposure(bookHolder.itemView, item)
        }
        addExposure(item)
    }
}
