/*
 * Binds a list of BookItem rows into a vlayout section that uses one layout for every row, loading
 * each cover with Glide and tinting the category tag. setItems must run before the RecyclerView
 * asks for counts or binds, because books is lateinit. Each bind also builds an ExposureEvent,
 * hands it to exposureListener along with the cover and row views, and records it through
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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.dalnetec.chk.app.R
import com.sensor.app.analytics.ExposureEvent
import image.ImageTransitions as ImageLoadOptions
import model.BookItem
import style.TagColors
import util.dp

class BookListAdapter : BaseBookAdapter() {
    /**
     * setItems replaces this list as a whole; reading it before the first setItems throws
     * UninitializedPropertyAccessException.
     */
    lateinit var books: List<BookItem>

    override fun getItem(position: Int): Any = books[position]

    override fun setItems(books: List<BookItem>) {
        this.books = books
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = books.size

    override fun getItemId(position: Int): Long = books[position].id.toLong()

    /**
     * Every row uses view type 2, which matches the single layout inflated in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bookHolder = holder as BookItemViewHolder
        val context = holder.itemView.context
        val book = books[position]

        // Falls back to an empty string when the book has no cover or no vertical cover URL.
        val cover = book.cover?.vert ?: ""
        bookHolder.apply {
            bookNameView.text = book.title
            Glide.with(context)
                .load(cover)
                .transition(ImageLoadOptions.standard())
                .apply(
                    e_2.h(R.drawable.place_holder_cover)
                        .f(R.drawable.default_cover)
                )
                .into(this.coverView)

            descView.text = book.intro

            categoryView.text = book.category
            val background = categoryView.background
            if (background is GradientDrawable) {
                // floorMod keeps the index in 0..6 even for negative hash codes, so
                // TagColors.colors needs at least seven entries; a hashCode of -10 gives index 4,
                // where % would give -3. The same category always gets the same color.
                background.setColor(Color.parseColor(TagColors.colors[Math.floorMod(book.category.hashCode(), 7)]))
            }
        }

        // With rankStart 0 the rank is the raw position; otherwise rankBase shifts it, so rankBase
        // 10 and position 2 give rank 12.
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
        return LinearLayoutHelper().apply {
            paddingLeft = 11.dp
            paddingRight = 15.dp
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chk_store_item_book_2, parent, false)
        view.isClickable = true
        return BookItemViewHolder(view)
    }
}
