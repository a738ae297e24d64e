package com.dalnetec.chk.app.ui.setting

import android.content.Intent
import android.view.View
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.setting.feedback.submit.SubmitFeedBackActivity
import com.dalnetec.chk.app.ui.setting.feedback.user.UserFeedBackActivity
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * View.OnClickListener that switches on [type]:
 *
 *   - 0: opens the user feedback page, or the login page when signed out.
 *   - 1: opens the submit feedback page, or the login page when signed out.
 *   - else: ad-close dialog buttons — cancel keeps the switch as it is, confirm saves the
 *     inverted switch state through the repository; both dismiss the dialog.
 *
 * Every call ends with `SensorsDataAutoTrackHelper.trackViewOnClick(v)`.
 */
class ViewClickListener(val activity: BaseActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Types 0 and 1 need a FeedbackActivity, and other types need a SettingActivity. A
                // mismatch throws ClassCastException, and the click is then not tracked.
                val act = activity as FeedbackActivity
                // A user id of 0 counts as signed out, so the login page opens instead.
                if (StoreProvider.userId() != 0) {
                    val intent = Intent(act, UserFeedBackActivity::class.java)
                    act.startActivity(intent)
                } else {
                    LoginActivity.start(act)
                }
            }
            1 -> {
                val act = activity as FeedbackActivity
                if (StoreProvider.userId() != 0) {
                    val intent = Intent(act, SubmitFeedBackActivity::class.java)
                    act.startActivity(intent)
                } else {
                    LoginActivity.start(act)
                }
            }
            else -> {
                val act = activity as SettingActivity
                when (v.id) {
                    R.id.dialog_ad_close_confirm -> {
                        val viewModel = act.viewModel
                        val textView = act.adSwitch
                        // The saved value is the opposite of the switch's current state. The
                        // switch itself is not changed in this branch.
                        val checked = !textView.isChecked
                        val repository = viewModel.repository
                        val identity = repository.getAdSwitch()
                        // The free time and flag stay; the time now and the hidden state are saved.
                        val currentTimeMillis = System.currentTimeMillis()
                        repository.saveAdSwitch(identity.freeTime, currentTimeMillis, checked, identity.isFree)
                    }
                    R.id.dialog_ad_close_cancel -> {
                        val switch = act.adSwitch
                        switch.isChecked = switch.isChecked
                    }
                }
                // The dialog is dismissed for any view id, not only confirm and cancel.
                act.adCloseDialog.dismiss()
            }
        }
        // Tracking runs last, so an exception in any branch above skips it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
