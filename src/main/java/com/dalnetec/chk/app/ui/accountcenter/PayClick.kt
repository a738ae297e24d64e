/*
 * Click handler that gives AccountCenterFragment.requireLogin a PayOpen action for this fragment.
 */
package com.dalnetec.chk.app.ui.accountcenter

internal class PayClick(
    private val fragment: AccountCenterFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        AccountCenterFragment.requireLogin(fragment, PayOpen(fragment))
    }
}
