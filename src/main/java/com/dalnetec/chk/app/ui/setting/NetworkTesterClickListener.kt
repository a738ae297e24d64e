package com.dalnetec.chk.app.ui.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import com.evbetor.app.util.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * View.OnClickListener of [NetworkTesterActivity] that switches on [type]:
 *
 *   - 0: start-test button — clears the log, disables the button, shows the progress bar,
 *     disposes a running test and subscribes to a new one (work on the io scheduler,
 *     results on the main thread).
 *   - 1: copy-results button — copies the log to the clipboard and shows a toast.
 *   - else: back button — calls `onBackPressed()`.
 */
class NetworkTesterClickListener(
    val target: NetworkTesterActivity,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val act = target
        var client = act.logBuilder
        when (type) {
            0 -> {
                client.setLength(0)
                val buttonView = act.reportButton
                buttonView.isEnabled = false
                act.progressBar.visibility = View.VISIBLE
                // The previous run is disposed before the new one starts, so two tests never
                // append to the same log.
                act.disposable?.dispose()
                val testTask = NetworkTestTask(act)
                val observable = io.reactivex.internal.operators.observable.f_2(testTask, 0)
                    .h(uf.e_2.c)
                    .b(of.c_2.a())
                // Each emitted result is appended as its toString() text, so a null result adds
                // "null".
                val onResult = Function1Consumer(9) { result: Any? -> act.appendLog(result.toString()) }
                val emptyConsumer = io.reactivex.internal.functions.b_2.d
                val emptyAction = io.reactivex.internal.functions.b_2.c
                val withResults = io.reactivex.internal.operators.observable.k_2(
                    observable,
                    onResult,
                    emptyConsumer,
                    emptyAction
                )
                val finishAction = NetworkTestFinishAction(act)
                // NetworkTestFinishAction is attached in a second wrapper around the chain that
                // already appends results.
                val subscription = io.reactivex.internal.operators.observable.k_2(
                    withResults,
                    emptyConsumer,
                    emptyConsumer,
                    finishAction
                ).d()
                // The subscription is kept so the next start can dispose this run.
                act.disposable = subscription
            }
            1 -> {
                val clipboardManager = act.getSystemService("clipboard") as ClipboardManager
                // This copies whatever the log holds at the time of the click, which may be empty
                // or only part of a run still in progress.
                val clipData = ClipData.newPlainText("test", client)
                clipboardManager.setPrimaryClip(clipData)
                ToastUtil.show(act, "已拷貝檢測結果")
            }
            else -> {
                act.onBackPressed()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
