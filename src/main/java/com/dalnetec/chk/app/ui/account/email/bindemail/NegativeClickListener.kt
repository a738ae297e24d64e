/*
 * Closes the reading-progress sheet, then reports the click to analytics.
 */
package com.dalnetec.chk.app.ui.account.email.bindemail

import android.view.View
import com.dalnetec.chk.app.ui.reader.dialog.ReaderProgressFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** The reading-progress sheet's negative button (kind 7): closes the sheet. */
class NegativeClickListener(private val fragment: ReaderProgressFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
