/*
 * Shows or hides the fragment's operation banner from an ActOperationResult, giving the banner one
 * ActOperationItem per operation.
 */
package com.dalnetec.chk.app.ui.accountcenter

import androidx.core.view.isVisible
import model.ActOperationResult

class ActOperationCallback(
    private val fragment: AccountCenterFragment,
) : (ActOperationResult) -> Unit {
    override fun invoke(result: ActOperationResult) {
        // Both checks must pass for the banner to show, so a total of 3 with an empty operations
        // list still hides it.
        if (result.total <= 0 || result.operations.isEmpty()) {
            fragment.binding!!.accountActOperationBanner.isVisible = false
        } else {
            fragment.binding!!.accountActOperationBanner.setData(result.operations.map { ActOperationItem(it, 0) })
            fragment.binding!!.accountActOperationBanner.isVisible = true
        }
    }
}
