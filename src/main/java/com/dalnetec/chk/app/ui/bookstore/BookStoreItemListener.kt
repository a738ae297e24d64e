/*
 * Forwards item clicks and exposures to the fragment's saViewModel, labelled "store" for type 0
 * and with the channel name of the fragment's current section for every other type.
 */
package com.dalnetec.chk.app.ui.bookstore

import android.view.View
import com.sensor.app.analytics.ExposureEvent

class BookStoreItemListener(private val fragment: BookStoreFragment, private val type: Int) {
    fun onItemClick(view: View, exposureEvent: ExposureEvent) {
        // The channel name is read at event time, so it follows later changes to fragment.section.
        when (type) {
            0 -> fragment.saViewModel.trackClick(view, "store", exposureEvent)
            else -> fragment.saViewModel.trackClick(view, fragment.getChannelName(fragment.section), exposureEvent)
        }
    }

    fun onItemExposure(view: View, exposureEvent: ExposureEvent) {
        when (type) {
            0 -> fragment.saViewModel.trackExposure(view, "store", exposureEvent)
            else -> fragment.saViewModel.trackExposure(view, fragment.getChannelName(fragment.section), exposureEvent)
        }
    }

}
