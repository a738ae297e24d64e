package com.dalnetec.chk.app.ui.billing

import com.common.app.core.ui.billing.PurchaseErrorMapper
import com.common.app.core.ui.billing.PurchaseSkuConsumer
import com.common.app.core.ui.billing.SkuPurchaseMapper
import com.google.android.material.internal.ManufacturerUtils

internal class PurchaseSkuPlatformHandler(
    private val fragment: SingleBillDelegateFragment,
    private val skuId: String,
) : (String) -> Unit {
    /**
     * The platform is recorded even when it has no client and the purchase is skipped.
     */
    override fun invoke(platform: String) {
        fragment.apply {
            selectedPlatform = platform
            if (getPaymentClients()[platform] == null) return
            fragment.apply {
                getViewModel().apply {
                    val client = paymentClients[platform]
                    if (client != null) {
                        // Purchase the single sku through the chosen platform's client
                        subscriptions.add(
                            ManufacturerUtils.x0(client, listOf(skuId), 0, 2, null)
                                .map(SkuPurchaseMapper.INSTANCE)
                                .onErrorReturn(PurchaseErrorMapper.INSTANCE)
                                .doOnNext(PurchaseSkuConsumer(this))
                                .subscribe()
                        )
                    }
                }
            }
        }
    }
}
