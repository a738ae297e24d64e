/*
 * Adapts the chapter list of BookIndexActivity for a ListView, reusing rows through a Holder
 * stored in the view tag. Highlighted chapters are drawn black and the rest grey. A lock icon
 * marks vip chapters that are neither bought individually nor covered by a whole-book unlock.
 */
package com.dalnetec.chk.app.ui.bookdetail.index

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.dalnetec.chk.app.R
import model.Chapter
import java.util.ArrayList
import java.util.LinkedHashSet

class CatalogAdapter(val activity: BookIndexActivity, val items: ArrayList<Chapter>) : BaseAdapter() {


    /**
     * purchasedIds holds Int ids, while highlightedIds holds String ids, so getView converts the
     * id before checking highlights.
     */
    val purchasedIds = LinkedHashSet<Int>()
    var allUnlocked: Boolean = false
    val highlightedIds = LinkedHashSet<String>()


    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Chapter {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        val directory = items[position]
        return directory.id.toLong()
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: Holder
        val resultView: View
        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(activity)
            resultView = layoutInflater.inflate(R.layout.item_book_index, parent, false)
            holder = Holder(resultView)
            resultView.tag = holder
        } else {
            resultView = convertView
            holder = resultView.tag as Holder
        }
        val catalog = getItem(position)
        val id = catalog.id
        holder.nameView.text = catalog.title
        holder.nameView.setTextColor(if (highlightedIds.contains(id.toString())) Color.BLACK else Color.parseColor("#999999"))
        // For a chapter with vip 1 and id 7, the lock hides when purchasedIds contains 7 or
        // allUnlocked is true.
        holder.lockView.visibility = if (catalog.vip == 1 && !purchasedIds.contains(id) && !allUnlocked) View.VISIBLE else View.GONE
        return resultView
    }

    class Holder(view: View) {
        val nameView: TextView = view.findViewById(R.id.item_index_name)
        val lockView: ImageView = view.findViewById(R.id.item_vip_lock)
    }

}
