/*
 * Click handler that launches BindOrLoginEmailActivity in login mode from the fragment's host
 * activity, with no requireLogin step first.
 */
package com.dalnetec.chk.app.ui.accountcenter

import android.content.Intent
import com.dalnetec.chk.app.ui.account.email.bindemail.BindOrLoginEmailActivity

internal class EmailClick(
    private val fragment: AccountCenterFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // requireActivity throws IllegalStateException if the fragment is detached, so this
        // handler can only run while the fragment is attached.
        val activity = fragment.requireActivity()
        val intent: Intent = Intent(activity, BindOrLoginEmailActivity::class.java).putExtra("type_key_code_type", "login")
        // The result is delivered to the hosting activity
        activity.startActivityForResult(intent, 74035)
    }
}
