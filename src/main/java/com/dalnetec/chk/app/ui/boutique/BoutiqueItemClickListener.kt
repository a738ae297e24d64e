/*
 * Opens the detail screen for a tapped item and records the click.
 */
package com.dalnetec.chk.app.ui.boutique

import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.chk.app.ui.bookstore.RecyclerClickListener
import com.sensor.app.analytics.Analytics

class BoutiqueItemClickListener(private val fragment: BoutiqueFragment) : RecyclerClickListener() {

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        val adapter = fragment.adapter!!
        val item = adapter.findAdapterByPosition(position)
        // The position is mapped to the section adapter that holds it and to its offset inside
        // that adapter, which gives the item id; if no adapter is found, -1 is passed.
        val itemId = if (item == null) -1L else item.second.getItemId(adapter.findOffsetPosition(position))
        // The Long id is narrowed to Int.
        BookDetailActivity.start(fragment.activity!!, "boutique", itemId.toInt())
        val section = "boutique"
        val module = fragment.id.toString()
        val btnName: String? = null
        Analytics.trackClick(position, position, null, section, btnName, module)
    }
}
