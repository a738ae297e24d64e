/*
 * Click handler that gives requireLogin a ReadHistoryOpen action for this fragment.
 */
package com.dalnetec.chk.app.ui.accountcenter

internal class ReadHistoryClick(
    private val fragment: AccountCenterFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        AccountCenterFragment.requireLogin(fragment, ReadHistoryOpen(fragment))
    }
}
