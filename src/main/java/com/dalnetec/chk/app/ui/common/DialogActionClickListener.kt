package com.dalnetec.chk.app.ui.common

import android.app.Dialog
import android.view.View

/** A dialog's close action (kind 4): the click dismisses the dialog. */
class DialogActionClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
