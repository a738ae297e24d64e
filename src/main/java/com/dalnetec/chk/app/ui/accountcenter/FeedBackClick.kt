/*
 * Click handler that passes the context and the FeedbackActivity class to e_2.w, with no
 * requireLogin step.
 */
package com.dalnetec.chk.app.ui.accountcenter

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.setting.FeedbackActivity

internal class FeedBackClick(
    private val fragment: AccountCenterFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        e_2.w(fragment.requireContext(), FeedbackActivity::class.java)
    }
}
