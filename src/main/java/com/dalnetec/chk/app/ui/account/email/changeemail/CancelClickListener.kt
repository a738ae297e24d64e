package com.dalnetec.chk.app.ui.account.email.changeemail

import android.app.Dialog
import android.view.View

/** The cancel button of a dialog ([kind] 9: the recharge dialog's event footer): closes it. */
class CancelClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}
