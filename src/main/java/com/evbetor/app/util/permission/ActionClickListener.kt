/*
 * Adapts a lambda or a nullable Runnable into a dialog click listener that runs the action, then
 * reports the click to analytics tracking.
 */
package com.evbetor.app.util.permission

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ActionClickListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    constructor(action: Runnable?) : this({ action?.run() })

    override fun onClick(di: DialogInterface, i: Int) {
        action.invoke()
        SensorsDataAutoTrackHelper.trackDialog(di, i)
    }
}
