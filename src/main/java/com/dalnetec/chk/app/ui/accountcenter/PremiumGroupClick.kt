/*
 * Follows the same flow as PremiumClick, but hands requireLogin a PremiumGroupOpen action instead.
 */
package com.dalnetec.chk.app.ui.accountcenter

internal class PremiumGroupClick(
    private val fragment: AccountCenterFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        AccountCenterFragment.requireLogin(fragment, PremiumGroupOpen(fragment))
    }
}
