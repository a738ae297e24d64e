/*
 * Starts Facebook sign-in on the fragment's mAuthManager; unlike GoogleClick, it shows no progress
 * dialog first.
 */
package com.dalnetec.chk.app.ui.accountcenter

import group.deny.snsauth.AuthType

internal class FacebookClick(
    private val fragment: AccountCenterFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.mAuthManager.login(AuthType.AUTH_TYPE_FACEBOOK)
    }

}
