/*
 * Handles the choice of a platform for buying one sku. It records the platform on the fragment.
 * When that platform has a client, it asks the store for the sku's details. Success and error
 * alike go into the view model's skuDetails stream, which the fragment turns into a purchase.
 */
package com.dalnetec.chk.app.ui.billing

import app.payment.PaymentHandler
import jf.ProductsResult
import resource.Resource
import resource.SuccessState

internal class PurchaseSkuPlatformHandler(
    private val fragment: SingleBillDelegateFragment,
    private val skuId: String,
) : (String) -> Unit {
    override fun invoke(platform: String) {
        fragment.apply {
            // This is set even when the platform has no client, so the fragment's later purchase
            // step reads this choice either way.
            selectedPlatform = platform
            if (getPaymentClients()[platform] == null) return
            fragment.apply {
                getViewModel().apply {
                    val client = paymentClients[platform]
                    if (client != null) {
                        // Purchase the single sku through the chosen platform's client: the
                        // store's details of it come first
                        subscriptions.add(
                            PaymentHandler.querySkuDetails(client, arrayListOf(skuId))
                                .map { Resource(SuccessState, it as ProductsResult) }
                                .onErrorReturn { Resource.error(it) }
                                .doOnNext { skuDetails.onNext(it) }
                                .subscribe()
                        )
                    }
                }
            }
        }
    }
}
