/*
 * Starts Google sign-in: it sets mDialog's message before showing it, so no stale text appears,
 * and shows the dialog before calling mAuthManager.login.
 */
package com.dalnetec.chk.app.ui.accountcenter

import group.deny.snsauth.AuthType
import com.dalnetec.chk.app.R

internal class GoogleClick(
    private val fragment: AccountCenterFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.mDialog.message = fragment.getString(R.string.login_page_start_google)
        fragment.mDialog.show()
        fragment.mAuthManager.login(AuthType.AUTH_TYPE_GOOGLE)
    }
}
