/*
 * Click handler that gives requireLogin a PayLogOpen action, which leads to PaymentActivity.
 */
package com.dalnetec.chk.app.ui.accountcenter

internal class PayLogClick(
    private val fragment: AccountCenterFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        AccountCenterFragment.requireLogin(fragment, PayLogOpen(fragment))
    }
}
