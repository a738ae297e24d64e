/*
 * Dispatches button clicks by `type`. Types 0 and 1 report cancel or confirm from
 * `EmailBindWarningDialog`, and any other type closes `ImageUCopActivity` with its exit
 * transition. Every branch then records the click for analytics.
 */
package com.dalnetec.chk.app.ui.accountcenter.userinfo

import android.view.View
import androidx.core.app.ActivityCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * `target` must be an `EmailBindWarningDialog` for types 0 and 1, and an `ImageUCopActivity`
 * otherwise, or the cast throws.
 */
class UserInfoClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as EmailBindWarningDialog).apply {
                    // The callback runs before `dismiss`, so it sees the dialog still attached.
                    callback?.invoke(false)
                    dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            1 -> {
                (target as EmailBindWarningDialog).apply {
                    callback?.invoke(true)
                    dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            else -> {
                (target as ImageUCopActivity).apply {
                    ActivityCompat.finishAfterTransition(this)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
