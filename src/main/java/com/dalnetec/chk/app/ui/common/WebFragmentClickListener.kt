/*
 * Type chooses the click action: 0 reloads the fragment's web view, and any other value finishes
 * the host activity if there is one.
 */
package com.dalnetec.chk.app.ui.common

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class WebFragmentClickListener(private val fragment: ExternalWebFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.binding!!.webView.reload()
            else -> fragment.activity?.finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
