/*
 * Calls PayLauncher.start with the context, false, the string "other" and three nulls.
 */
package com.dalnetec.chk.app.ui.accountcenter

import navigation.PayLauncher

internal class PayOpen(
    private val fragment: AccountCenterFragment
) : () -> Unit {
    override fun invoke() {
        PayLauncher.start(fragment.requireContext(), false, null, "other", null, null)
    }
}
