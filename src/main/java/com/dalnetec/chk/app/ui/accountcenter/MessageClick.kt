/*
 * Click handler that gives AccountCenterFragment.requireLogin a MessageOpen action for this
 * fragment.
 */
package com.dalnetec.chk.app.ui.accountcenter

internal class MessageClick(
    private val fragment: AccountCenterFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        AccountCenterFragment.requireLogin(fragment, MessageOpen(fragment))
    }

}
