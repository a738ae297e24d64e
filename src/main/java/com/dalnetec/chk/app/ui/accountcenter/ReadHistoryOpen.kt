/*
 * Opens BookHistoryActivity with a plain explicit Intent through fragment.startActivity rather
 * than e_2.w, and adds no extras.
 */
package com.dalnetec.chk.app.ui.accountcenter

import android.content.Intent
import com.dalnetec.chk.app.ui.user.readlog.BookHistoryActivity

internal class ReadHistoryOpen(
    private val fragment: AccountCenterFragment
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), BookHistoryActivity::class.java)
        fragment.startActivity(intent)
    }
}
