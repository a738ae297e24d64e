package com.dalnetec.chk.app.ui.account.email.changeemail

import android.view.View
import com.dalnetec.chk.app.ui.reader.dialog.ReaderProgressFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The reading-progress sheet's positive button (kind 6): closes the sheet, which also dismisses
 * the dialog handed to it. The sheet holds no read log to jump to (its ProgressListener has no
 * members), so nothing more is done here.
 */
class PositiveClickListener(private val fragment: ReaderProgressFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
