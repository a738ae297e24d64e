package com.dalnetec.chk.app.ui.setting

import android.view.View

/** Retry tap on the auto-subscribe list's error state; the list loads again on each resume. */
class ErrorStateListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
