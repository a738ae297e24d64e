/*
 * Handles clicks on the feedback screens and picks the action by kind. Kind 0 finishes the
 * fragment's activity with its exit transition, and 1 checks the input and submits the feedback.
 * Any other kind sends a back press to a SubmitBoxingActivity target. Every click is reported to
 * the tracking helper after its action.
 */
package com.dalnetec.chk.app.ui.setting.feedback.submit

import android.view.View
import androidx.core.app.ActivityCompat
import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SubmitFeedBackClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> ActivityCompat.finishAfterTransition((target as SubmitFeedBackFragment).requireActivity())
            1 -> {
                val fragment = target as SubmitFeedBackFragment
                // Nothing to send without text or an attached image
                if (fragment.binding!!.feedBackEditInput.text.toString().trim().isEmpty()
                    && fragment.adapter.itemCount == 0
                ) {
                    ToastUtil.showToast(
                        fragment.requireContext(),
                        fragment.getString(R.string.error_report_empty_hint)
                    )
                } else {
                    fragment.mLoadingDialog.show()
                    // PostFeedAction runs on the io scheduler, and this listener dismisses the
                    // loading dialog only when the action throws.
                    val disposable = Completable.fromAction(PostFeedAction(fragment))
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, { fragment.mLoadingDialog.dismiss() })
                    fragment.disposables.add(disposable)
                }
            }
            else -> (target as SubmitBoxingActivity).onBackPressed()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
