/*
 * Dismisses the fragment's loading dialog when invoked as a no-argument callback.
 */
package com.dalnetec.chk.app.ui.billing

internal class PurchaseSkuCancelHandler(
    private val fragment: SingleBillDelegateFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            getLoadingDialog().dismiss()
        }
    }
}
