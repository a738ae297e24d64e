/*
 * Passes the context and the UserInfoActivity class to e_2.w; requireContext throws
 * IllegalStateException if the fragment is detached.
 */
package com.dalnetec.chk.app.ui.accountcenter

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.accountcenter.userinfo.UserInfoActivity

internal class HeaderOpen(
    private val fragment: AccountCenterFragment
) : () -> Unit {
    override fun invoke() {
        e_2.w(fragment.requireContext(), UserInfoActivity::class.java)
    }
}
