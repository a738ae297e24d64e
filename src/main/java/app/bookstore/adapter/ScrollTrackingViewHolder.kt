/*
 * Uses a RecyclerView as its own item view, and when constructed registers an ItemClickListener
 * built from this holder and 1.
 */
package app.bookstore.adapter

import androidx.recyclerview.widget.RecyclerView

class ScrollTrackingViewHolder(
    val recyclerView: RecyclerView
) : RecyclerView.ViewHolder(recyclerView) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    var tracker: RecommendItemListener? = null

    init {
        recyclerView.addOnItemTouchListener(ItemClickListener(this, 1))
    }
}
