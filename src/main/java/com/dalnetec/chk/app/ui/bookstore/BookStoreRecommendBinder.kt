/*
 * Handles clicks on the fragment's composite recommend list, where view types 4 and 6 open a
 * StreamerItem URL and every other item opens a book detail page. After opening a book it looks up
 * the exposure record at the same offset in the owning sub-adapter and sends a click event with
 * it.
 */
package com.dalnetec.chk.app.ui.bookstore

import app.bookstore.adapter.BaseBookAdapter
import app.bookstore.adapter.GridBookAdapter
import adapters.ListBookAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sensor.app.analytics.Analytics
import com.sensor.app.analytics.ExposureEvent
import app.database.query.AppConstants
import app.database.query.WebNavigator
import model.StreamerItem

class BookStoreRecommendBinder(
        private val fragment: BookStoreFragment
) : RecyclerClickListener() {
    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        val recommendAdapter = fragment.mRecommendAdapter
        // Rows of view types 4 and 6 hold StreamerItem entries, so they open a web page instead of
        // a book and skip click tracking.
        if (recommendAdapter.getItemViewType(position) == 4
                || recommendAdapter.getItemViewType(position) == 6) {
            // The pair's second value is the sub-adapter that owns the row, and findOffsetPosition
            // turns the list position into an index inside it.
            val pair = recommendAdapter.findAdapterByPosition(position)
            val item: Any?
            item = if (pair == null) -1L else (pair.second as BaseBookAdapter).getItem(recommendAdapter.findOffsetPosition(position))
            val event = item as StreamerItem
            WebNavigator.openUrl(fragment.requireContext(), event.url)
            return
        }
        // Stays -1 when no sub-adapter owns the position, and that -1 still goes to openBookDetail
        // and to the click event.
        var id: Long = -1
        val pair = recommendAdapter.findAdapterByPosition(position)
        if (pair != null) {
            val adapter = pair.second
            id = adapter.getItemId(recommendAdapter.findOffsetPosition(position))
        }
        AppConstants.openBookDetail(fragment.requireContext(), "store", id.toInt())
        // Each adapter kind keeps its exposure list in a different field, and each branch checks
        // the offset against that list's bounds, so an offset outside the list leaves the event
        // null.
        val pair1 = recommendAdapter.findAdapterByPosition(position)
        var exposureEvent: ExposureEvent? = null
        if (pair1 != null) {
            val adapter = pair1.second
            val offsetPosition = recommendAdapter.findOffsetPosition(position)
            if (adapter is BaseBookAdapter) {
                if (adapter.exposures.isNotEmpty() && offsetPosition in 0..adapter.exposures.size - 1) {
                    exposureEvent = adapter.exposures[offsetPosition]
                }
            } else if (adapter is GridBookAdapter) {
                if (!adapter.exposedItems.isNullOrEmpty() && offsetPosition in 0..adapter.exposedItems!!.size - 1) {
                    exposureEvent = adapter.exposedItems!![offsetPosition]
                }
            } else if (adapter is ListBookAdapter) {
                val items = adapter.items
                if (items.isNotEmpty() && offsetPosition >= 0 && offsetPosition <= items.size - 1) {
                    exposureEvent = items[offsetPosition]
                }
            }
        }
        // With no exposure record the event falls back to module 0, position 0 and a null tag, and
        // the id is sent as text, such as "-1" when unknown.
        Analytics.trackClick(exposureEvent?.moduleId ?: 0, exposureEvent?.position ?: 0, exposureEvent?.tag, "store", null, id.toString())
    }
}
