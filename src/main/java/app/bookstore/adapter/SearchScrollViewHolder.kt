/*
 * Uses a RecyclerView as its own item view and keeps the listener, section position, page type and
 * page name. When constructed, it registers an ItemClickListener built from this holder and 0.
 */
package app.bookstore.adapter

import androidx.recyclerview.widget.RecyclerView
import app.wrapper2.TaggedWrapper
import com.elritix.data.search.TypedResourceLoader

class SearchScrollViewHolder(
    val recyclerView: RecyclerView,
    val itemListener: TaggedWrapper?,
    val sectionPosition: Int,
    val pageType: Int,
    val pageName: String?,
) : RecyclerView.ViewHolder(recyclerView) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Both start null.
     */
    var searchDataSource: TypedResourceLoader? = null
    var bookAdapter: BookQuickAdapter? = null

    init {
        recyclerView.addOnItemTouchListener(ItemClickListener(this, 0))
    }
}
