/*
 * Click handler that gives AccountCenterFragment.requireLogin a CouponOpen action built for this
 * same fragment.
 */
package com.dalnetec.chk.app.ui.accountcenter

internal class CouponClick(
    private val fragment: AccountCenterFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        AccountCenterFragment.requireLogin(fragment, CouponOpen(fragment))
    }

}
