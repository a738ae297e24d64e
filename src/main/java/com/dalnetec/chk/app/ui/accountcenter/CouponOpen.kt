/*
 * Follow-up action that passes the fragment's context and the CouponActivity class to e_2.w when
 * invoked.
 */
package com.dalnetec.chk.app.ui.accountcenter

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.coupon.CouponActivity

internal class CouponOpen(
    private val fragment: AccountCenterFragment
) : () -> Unit {
    override fun invoke() {
        e_2.w(fragment.requireContext(), CouponActivity::class.java)
    }
}
