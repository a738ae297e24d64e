package sections

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks.ActionCallback
import com.alibaba.android.vlayout.DelegateAdapter
import com.bumptech.glide.Glide
import com.dalnetec.chk.app.R
import com.sensor.app.analytics.ExposureEvent
import model.BookItem

/** One boutique section in the page; [offset] is its place among the page's sections. */
abstract class BoutiqueSectionAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    var listener: ActionCallback? = null
    var offset: Int = 0

    /** Fills a chk_boutique_list_item row with [book] and reports it as shown at [position]. */
    protected fun bindBook(holder: RecyclerView.ViewHolder, book: BookItem, position: Int) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.boutique_item_book_name)?.text = book.title
        view.findViewById<TextView>(R.id.boutique_item_book_desc)?.text = book.intro
        view.findViewById<TextView>(R.id.boutique_item_label)?.text = book.category
        view.findViewById<ImageView>(R.id.boutique_item_book_cover)?.let {
            Glide.with(it.context).load(book.cover?.vert ?: "")
                .apply(androidx.work.impl.e_2.h(R.drawable.place_holder_cover).f(R.drawable.default_cover))
                .into(it)
        }
        listener?.onItemExposure(view, ExposureEvent(book.id.toString(), position, position, offset, "boutique"))
    }
}
