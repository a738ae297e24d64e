/*
 * Shared click handler for the dialog's three tappable views. Type 0 starts Google sign-in, type 1
 * starts Facebook sign-in, and any other value opens LoginActivity and dismisses the dialog. It
 * writes to the dialog's view fields, so it must fire only while that view exists.
 */
package com.dalnetec.chk.app.view

import android.view.View
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import group.deny.snsauth.AuthType

class HintClickListener(val hintDialog: CommonHintDialog, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                hintDialog.googleProgress!!.visibility = View.VISIBLE
                hintDialog.googleButton!!.visibility = View.GONE
                // Disabling the other provider's group stops a second sign-in from starting.
                // CommonHintDialog.resetLoginState re-enables it.
                hintDialog.facebookGroup!!.isEnabled = false
                hintDialog.authManager.login(AuthType.AUTH_TYPE_GOOGLE)
            }
            1 -> {
                hintDialog.facebookProgress!!.visibility = View.VISIBLE
                hintDialog.facebookButton!!.visibility = View.GONE
                hintDialog.googleGroup!!.isEnabled = false
                hintDialog.authManager.login(AuthType.AUTH_TYPE_FACEBOOK)
            }
            else -> {
                LoginActivity.start(hintDialog.requireContext())
                hintDialog.dismiss()
            }
        }
    }
}
