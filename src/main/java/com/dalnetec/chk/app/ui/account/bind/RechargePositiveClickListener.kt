package com.dalnetec.chk.app.ui.account.bind

import android.app.Dialog
import android.view.View

/** The positive button of a result dialog ([kind] 7: the recharge dialog): closes it. */
class RechargePositiveClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}
