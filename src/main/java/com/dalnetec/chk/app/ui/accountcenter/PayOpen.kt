package com.dalnetec.chk.app.ui.accountcenter

import payment.openPay

internal class PayOpen(
    private val fragment: AccountCenterFragment
) : () -> Unit {
    override fun invoke() {
        // openPay is a Context extension, so the attached fragment context is its receiver.
        fragment.requireContext().openPay(false, null, "other", null, null)
    }
}
