/*
 * Click handler that gives requireLogin a PremiumOpen action for this fragment.
 */
package com.dalnetec.chk.app.ui.accountcenter

internal class PremiumClick(
    private val fragment: AccountCenterFragment
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        AccountCenterFragment.requireLogin(fragment, PremiumOpen(fragment))
    }

}
