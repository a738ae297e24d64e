/*
 * Shows a section as one block: a title over a horizontal RecyclerView of its books, both built in
 * code. The outer adapter has one item, or none when the list is empty. Each bind gives the inner
 * list a new adapter over the current books, and the base class's bindBook fills its rows.
 */
package sections

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.dalnetec.chk.app.R
import model.BookItem
import oe.SelectedItem

/** A boutique section of type 2: its title over one sideways row of its books. */
class NestedSectionAdapter : BoutiqueSectionAdapter() {
    var items: List<BookItem> = ArrayList()
    var boutique: SelectedItem? = null
    /**
     * If this pool is set before holders are created, the inner list shares it for row views;
     * holders created earlier keep their own pool.
     */
    var viewPool: RecyclerView.RecycledViewPool? = null

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    /**
     * An empty list hides the whole section, title included.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else 1

    override fun getItemViewType(position: Int): Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(TextView(context).apply { id = R.id.boutique_item_list_title; setPadding(24, 16, 24, 8) })
        column.addView(RecyclerView(context).apply {
            id = R.id.boutique_item_list
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            viewPool?.let { setRecycledViewPool(it) }
        })
        // The column is a direct child of the outer RecyclerView, so it needs
        // RecyclerView.LayoutParams: full width, wrapped height.
        column.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(column) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.boutique_item_list_title).text = boutique?.title ?: ""
        // The list is captured at bind time, so the inner adapter keeps these books until the next
        // bind even if items is replaced.
        val books = items
        holder.itemView.findViewById<RecyclerView>(R.id.boutique_item_list).adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = books.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.chk_boutique_list_item, parent, false)
                    ) {}
                override fun onBindViewHolder(row: RecyclerView.ViewHolder, index: Int) =
                    bindBook(row, books[index], index)
            }
    }
}
