/*
 * Calls requireLogin with OtherLoginNoop, so only requireLogin's own behaviour has any effect.
 */
package com.dalnetec.chk.app.ui.accountcenter

internal class OtherLoginClick(
    private val fragment: AccountCenterFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        AccountCenterFragment.requireLogin(fragment, OtherLoginNoop)
    }
}
