package com.dalnetec.chk.app.ui.setting

import android.view.View
import io.reactivex.functions.Action

/** End of a network check: the copy button comes back and the progress goes. */
class NetworkTestFinishAction(private val activity: NetworkTesterActivity) : Action {
    override fun run() {
        activity.reportButton.isEnabled = true
        activity.progressBar.visibility = View.GONE
    }
}
