/*
 * An RxJava Action that, when run, removes the cache entry for skuId and channel from a view
 * model's local source. kind 0 expects a PaymentViewModel and any other kind a
 * PaymentDialogViewModel; an owner of the wrong type throws ClassCastException.
 */
package com.dalnetec.chk.app.ui.payment

import io.reactivex.functions.Action as ActionCallback
import androidx.lifecycle.ViewModel
import com.dalnetec.chk.app.ui.payment.dialog.PaymentDialogViewModel

class SkuActionRunnable(
    val owner: ViewModel,
    val skuId: String,
    val channel: String,
    val kind: Int
) : ActionCallback {
    override fun run() {
        when (kind) {
            0 -> {
                (owner as PaymentViewModel).paymentRepository.store.localSource.removeCache(skuId, channel)
            }
            else -> {
                (owner as PaymentDialogViewModel).dataStore.store.localSource.removeCache(skuId, channel)
            }
        }
    }
}
