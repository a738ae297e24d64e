/*
 * Hands the context and the payment.log PaymentActivity class to e_2.w; it is reached through the
 * requireLogin call in PayLogClick.
 */
package com.dalnetec.chk.app.ui.accountcenter

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.payment.log.PaymentActivity

internal class PayLogOpen(
    private val fragment: AccountCenterFragment
) : () -> Unit {
    override fun invoke() {
        e_2.w(fragment.requireContext(), PaymentActivity::class.java)
    }
}
