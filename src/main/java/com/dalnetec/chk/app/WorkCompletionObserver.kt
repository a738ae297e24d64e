/*
 * Watches WorkInfo updates and ignores every state except SUCCEEDED. On success, if v_2.a is
 * non-null, it is passed with the page to the activity's showPaymentRecord. Values that are not
 * WorkInfo make the cast throw.
 */
package com.dalnetec.chk.app

import androidx.lifecycle.t0_2
import androidx.work.WorkInfo
import kotlin.reflect.v_2

class WorkCompletionObserver(
    val activity: BaseActivity,
    val page: String
) : t0_2<Any> {

    override fun d(o: Any) {
        if ((o as WorkInfo).state === WorkInfo.State.SUCCEEDED) {
            v_2.a?.also { activity.showPaymentRecord(page, it) }
        }
    }
}
