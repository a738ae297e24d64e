/*
 * Opens RecordActivity through the fragment's context, with the integer extra "recordType" set to
 * 2.
 */
package com.dalnetec.chk.app.ui.accountcenter

import android.content.Intent
import com.dalnetec.chk.app.ui.accountcenter.record.RecordActivity

internal class RewardOpen(
    private val fragment: AccountCenterFragment
) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        val intent = Intent(context, RecordActivity::class.java)
        // The value 2 is stored as an Int, so the receiving activity has to read it with
        // getIntExtra to get it back.
        intent.putExtra("recordType", 2)
        context.startActivity(intent)
    }
}
