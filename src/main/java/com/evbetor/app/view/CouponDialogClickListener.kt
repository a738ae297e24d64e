/*
 * Click handler that always dismisses the given dialog; when type is 1 it first starts
 * CouponActivity from the dialog's context, and every other type value only dismisses.
 */
package com.evbetor.app.view

import android.content.Intent
import android.view.View
import com.dalnetec.chk.app.ui.coupon.CouponActivity

class CouponDialogClickListener(
    private val dialog: ExternalWebFragmentAction,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(dialog) {
            when (type) {
                0 -> {
                    dismiss()
                }
                1 -> {
                    // The activity is started before dismiss() so the dialog's context is used
                    // first.
                    context.startActivity(Intent(context, CouponActivity::class.java))
                    dismiss()
                }
                else -> {
                    dismiss()
                }
            }
        }
    }
}
