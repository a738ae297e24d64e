/*
 * Shows a toast for a failed book load, with text from a_2.i given the error's desc and code; the
 * state must be ComponentState.Error, or the cast throws.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.support.v4.media.session.a_2
import resource.ResourceStatus as ComponentState
import com.evbetor.app.util.ToastUtil

internal class EnsureSubscribeBookError(private val activity: BookDetailActivity) :
    (ComponentState) -> Unit {
    override fun invoke(state: ComponentState) {
        val error = state as ComponentState.Error
        ToastUtil.showToast(
            activity,
            a_2.i(activity, error.desc, error.code)
        )
    }
}
