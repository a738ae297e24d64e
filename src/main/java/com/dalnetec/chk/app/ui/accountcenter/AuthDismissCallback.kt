/*
 * Dismisses the fragment's mDialog on an auth event and ignores both the platform number and the
 * auth type.
 */
package com.dalnetec.chk.app.ui.accountcenter

import group.deny.snsauth.AuthType

class AuthDismissCallback(private val fragment: AccountCenterFragment) : (Int, AuthType) -> Unit {

    override fun invoke(platform: Int, authType: AuthType) {
        fragment.mDialog.dismiss()
    }
}
