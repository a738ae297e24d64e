/*
 * Reports a recommended item becoming visible to the analytics view model, tagged with page
 * "details" and the item's exposure event.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.view.View
import com.sensor.app.analytics.ExposureEvent

internal class SensorExposureHandler(private val activity: BookDetailActivity) :
    (View, ExposureEvent) -> Unit {
    override fun invoke(v: View, sensorData: ExposureEvent) {
        activity.saViewModel.trackExposure(v, "details", sensorData)
    }
}
