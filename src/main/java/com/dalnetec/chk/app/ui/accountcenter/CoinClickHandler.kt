/*
 * On a Unit event, hands AccountCenterFragment.requireLogin a block that passes the context and
 * the PaymentActivity class to androidx.work.impl.e_2.w.
 */
package com.dalnetec.chk.app.ui.accountcenter

import com.dalnetec.chk.app.ui.payment.log.PaymentActivity

class CoinClickHandler(private val fragment: AccountCenterFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        AccountCenterFragment.requireLogin(fragment) {
            val context = fragment.requireContext()
            androidx.work.impl.e_2.w(context, PaymentActivity::class.java)
        }
    }
}
