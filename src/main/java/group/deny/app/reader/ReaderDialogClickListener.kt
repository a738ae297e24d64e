/*
 * Sends reader dialog button clicks to one of three branches, picked by action. Action 0 hands off
 * to onExitConfirm. Action 1 closes a not-ready activity. Any other action sets mFlag, pushes true
 * into prepareSubject and shows loading. Branch 0 does not call trackDialog here.
 */
package group.deny.app.reader

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ReaderDialogClickListener(
    private val activity: ReaderActivity,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(activity) {
            when (action) {
                0 -> {
                    onExitConfirm(dialog, which)
                }
                1 -> {
                    if (!isReady) {
                        // finish does not return from onClick, so trackDialog still runs
                        // afterwards.
                        finish()
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }
                else -> {
                    mFlag = true
                    mViewModel.prepareSubject.onNext(true)
                    mStateHelper.showLoading()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }
            }
        }
    }
}
