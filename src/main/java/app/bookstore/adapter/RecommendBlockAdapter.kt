/*
 * Renders one recommend block as a single grid row that holds a horizontal child RecyclerView of
 * recommend.items. The child list shares the outer RecyclerView's view pool. That pool is captured
 * when this adapter is attached and cleared when it is detached, so holders created after
 * detaching do not share the outer pool. Each bind gives the child list a fresh
 * RecommendItemAdapter.
 */
package app.bookstore.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.evbetor.app.view.RecommendItemAdapter
import model.RecommendBlock
import util.dp

class RecommendBlockAdapter(val recommend: RecommendBlock, val sectionIndex: Int) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    var recycledPool: RecyclerView.RecycledViewPool? = null

    override fun onCreateLayoutHelper(): LayoutHelper {
        return GridLayoutHelper(3).apply {
            setSpanSizeLookup(TripleSpanSizeLookup())
            paddingLeft = 15.dp
            paddingRight = 15.dp
            setHGap(18.dp)
            paddingBottom = 12.dp
            paddingTop = 16.dp
            setIgnoreExtra(true)
            setAutoExpand(false)
        }
    }

    /**
     * The whole block is one row holding a horizontal list of recommend.items, its genres.
     */
    override fun getItemCount(): Int = 1

    /**
     * One constant view type, since the block only ever has one row.
     */
    override fun getItemViewType(position: Int): Int = 0x15

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeps the first pool it sees; a later attach does not replace it until a detach clears
        // it.
        if (recycledPool == null) {
            recycledPool = recyclerView.recycledViewPool
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context!!

        // 复用外层列表的RecycledViewPool
        val recycledPool = this.recycledPool

        val recyclerView = RecyclerView(context, null)
        recyclerView.setRecycledViewPool(recycledPool)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        return ScrollTrackingViewHolder(recyclerView).apply {
            // Each holder gets its own RecommendItemListener, built from this adapter and the
            // parent's context.
            this.tracker = RecommendItemListener(this@RecommendBlockAdapter, context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val trackingHolder = holder as ScrollTrackingViewHolder
        val books = recommend.items
        // A new adapter is set on every bind, so rebinding replaces the child list's adapter and
        // data instead of updating them.
        val adapter = RecommendItemAdapter()
        trackingHolder.recyclerView.adapter = adapter
        adapter.setNewData(books)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recycledPool = null
    }
}
