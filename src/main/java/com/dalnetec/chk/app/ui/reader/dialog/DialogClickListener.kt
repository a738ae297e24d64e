/*
 * Handles clicks on ReaderProgressDialog, where id selects the action. Id 0 only dismisses the
 * dialog. Any other id first shows the reader's loading state and subscribes the ReadLog's chapter
 * through the reader's view model, but only when the dialog has an ad helper, and then dismisses.
 * Both paths report the click to SensorsDataAutoTrackHelper after dismissing.
 */
package com.dalnetec.chk.app.ui.reader.dialog

import android.view.View
import com.dalnetec.chk.app.ads.AdHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.reader.ReaderActivity
import oe.ReadLog

class DialogClickListener(val dialog: ReaderProgressDialog, val id: Int) : View.OnClickListener {
    public override fun onClick(v: View?) {
        when(id) {
            0 -> {
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                val adHelper: AdHelper? = dialog.adHelper
                // Without an ad helper, the click only dismisses the dialog and is tracked.
                if(adHelper != null) {
                    // Assumes the helper's owner is a ReaderActivity and its payload a ReadLog;
                    // anything else throws ClassCastException.
                    val activity: ReaderActivity = adHelper.owner as ReaderActivity
                    val readLog: ReadLog = adHelper.payload as ReadLog
                    activity.setLoadingVisible(true)
                    activity.mViewModel.subscribeChapter(readLog.chapterId, readLog.index, false)
                }
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
