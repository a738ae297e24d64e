package com.dalnetec.chk.app.ui.account.bind

import android.app.Dialog
import android.view.View
import com.dalnetec.chk.app.ui.actcenter.ActCenterActivity

/**
 * The check button of a dialog's event list ([kind] 9: the recharge dialog's footer): opens the
 * activity centre, where the events are listed, and closes the dialog.
 */
class CheckClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        androidx.work.impl.e_2.w(dialog.context, ActCenterActivity::class.java)
        dialog.dismiss()
    }
}
