/*
 * Completes a Google Play order over the network, sending a code read from the repository cache.
 * It blocks the calling thread until the server replies and returns that reply. A failure is
 * thrown out of call.
 */
package com.elritix.data

import java.util.concurrent.Callable

class PurchaseConsumeCallable(
    val repository: PurchaseDataRepository,
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val developerPayload: String?,
    val orderId: String?
) : Callable<Any> {
    override fun call(): Any {
        val code = repository.coreStore.cache.o()
        with(repository.coreStore.network) {
            return completeGooglePlayOrder(
                packageName,
                sku,
                purchaseToken,
                developerPayload,
                code,
                orderId
            ).blockingGet()
        }
    }
}
