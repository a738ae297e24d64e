/*
 * Header tap handler that gives AccountCenterFragment.requireLogin a HeaderOpen action for this
 * fragment.
 */
package com.dalnetec.chk.app.ui.accountcenter

internal class HeaderClick(
    private val fragment: AccountCenterFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        AccountCenterFragment.requireLogin(fragment, HeaderOpen(fragment))
    }
}
