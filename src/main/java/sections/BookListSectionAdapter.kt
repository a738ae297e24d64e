/*
 * Shows a section's books as a vertical list in a vlayout page, one chk_boutique_list_item row per
 * book, each filled and reported as shown through the base class's bindBook.
 */
package sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dalnetec.chk.app.R
import model.BookItem

/** A boutique section of type 1: its books as rows. */
class BookListSectionAdapter : BoutiqueSectionAdapter() {
    var books: List<BookItem> = emptyList()

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun getItemCount(): Int = books.size

    /**
     * Item ids are book ids, so two books with the same id get equal item ids.
     */
    override fun getItemId(position: Int): Long = books[position].id.toLong()

    /**
     * Every row is type 1, while the nested section uses type 2, so their holders stay apart.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chk_boutique_list_item, parent, false)
        view.isClickable = true
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindBook(holder, books[position], position)
    }
}
