/*
 * Passes the context and the PremiumActivity class to e_2.w, exactly as PremiumOpen does; the two
 * differ only in which click handler builds them.
 */
package com.dalnetec.chk.app.ui.accountcenter

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.payment.premium.PremiumActivity

internal class PremiumGroupOpen(
    private val fragment: AccountCenterFragment
) : () -> Unit {
    override fun invoke() {
        e_2.w(fragment.requireContext(), PremiumActivity::class.java)
    }
}
