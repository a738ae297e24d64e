/*
 * Action that MessageClick passes to requireLogin; it hands the context and the MessageActivity
 * class to e_2.w.
 */
package com.dalnetec.chk.app.ui.accountcenter

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.message.MessageActivity

internal class MessageOpen(
    private val fragment: AccountCenterFragment
) : () -> Unit {
    override fun invoke() {
        e_2.w(fragment.requireContext(), MessageActivity::class.java)
    }
}
