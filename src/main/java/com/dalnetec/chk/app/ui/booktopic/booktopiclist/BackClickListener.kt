/*
 * Click handler that asks the fragment's host activity, if one is attached, to handle back, then
 * reports the click to analytics.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BackClickListener(private val fragment: TopicFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.activity?.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
