/*
 * Click handler that passes the context and the WelfareActivity class to e_2.w directly, without
 * going through requireLogin.
 */
package com.dalnetec.chk.app.ui.accountcenter

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.welfare.WelfareActivity

internal class LotteryClick(
    private val fragment: AccountCenterFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        e_2.w(fragment.requireContext(), WelfareActivity::class.java)
    }
}
