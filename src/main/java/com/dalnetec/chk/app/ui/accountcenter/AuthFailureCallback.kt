/*
 * On an auth failure, dismisses the fragment's mDialog and then toasts the sign_in_failed string,
 * without using the platform or auth type.
 */
package com.dalnetec.chk.app.ui.accountcenter

import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil
import group.deny.snsauth.AuthType

class AuthFailureCallback(private val fragment: AccountCenterFragment) : (Int, AuthType) -> Unit {

    override fun invoke(platform: Int, authType: AuthType) {
        fragment.mDialog.dismiss()
        ToastUtil.showToast(fragment.requireContext(), fragment.getString(R.string.sign_in_failed))
    }
}
