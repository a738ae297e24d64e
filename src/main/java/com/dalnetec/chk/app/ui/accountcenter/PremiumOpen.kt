/*
 * Action built by PremiumClick that passes the context and the PremiumActivity class to e_2.w.
 */
package com.dalnetec.chk.app.ui.accountcenter

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.payment.premium.PremiumActivity

internal class PremiumOpen(
    private val fragment: AccountCenterFragment
) : () -> Unit {
    override fun invoke() {
        e_2.w(fragment.requireContext(), PremiumActivity::class.java)
    }
}
