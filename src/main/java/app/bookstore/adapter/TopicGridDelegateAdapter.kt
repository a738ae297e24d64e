/*
 * Shows a fixed list of StreamerItem topics in a two-column vlayout grid, binding each topic's
 * title, description and image into the chk_store_item_book_topic layout. The list comes only from
 * the constructor, and setItems leaves it unchanged.
 */
package app.bookstore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.dalnetec.chk.app.R
import image.ImageTransitions
import model.BookItem
import model.StreamerItem
import util.DensityUtils

class TopicGridDelegateAdapter(val topics: List<StreamerItem>) : BaseBookAdapter() {

    override fun getItem(index: Int) = topics[index]

    override fun setItems(books: List<BookItem>) {
        // Topics are fixed at construction; book updates are ignored.
    }

    override fun getItemCount() = topics.size

    /**
     * Every position reports view type 4, so a single layout is inflated for all cells.
     */
    override fun getItemViewType(position: Int): Int {
        return 4
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Two spans per row, with a 32dp gap and 15dp padding on each side.
        return GridLayoutHelper(2).apply {
            setSpanSizeLookup(SingleSpanSizeLookup())
            setAutoExpand(false)
            setGap(DensityUtils.dp(32))
            setPaddingLeft(DensityUtils.dp(15))
            setPaddingRight(DensityUtils.dp(15))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.chk_store_item_book_topic, parent, false)
        view.isClickable = true
        return BookItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as BookItemViewHolder
        val context = holder.itemView.context
        // coverView is force-unwrapped, so the topic layout must contain a cover view. The
        // horizontal placeholder drawable is passed to both option calls.
        topics[position].let {
            holder.descView?.text = it.desc
            holder.titleView?.text = it.title
            Glide.with(context)
                .load(it.imageUrl)
                .transition(ImageTransitions.standard())
                .apply(
                    androidx.work.impl.e_2.h(R.drawable.place_holder_cover_horizontal)
                        .f(R.drawable.place_holder_cover_horizontal)
                )
                .into(holder.coverView!!)
        }
    }
}
