/*
 * Forwards a click on a recommended item to the analytics view model, tagged with page "details"
 * and the item's exposure event.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.view.View
import com.sensor.app.analytics.ExposureEvent

internal class SensorClickHandler(private val activity: BookDetailActivity) :
    (View, ExposureEvent) -> Unit {
    override fun invoke(view: View, sensorData: ExposureEvent) {
        activity.saViewModel.trackClick(view, "details", sensorData)
    }
}
