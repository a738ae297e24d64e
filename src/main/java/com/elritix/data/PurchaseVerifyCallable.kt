/*
 * Completes a Huawei order, passing the transaction id and a code read from the cache. It blocks
 * until the server replies. Here the code comes before the developer payload, which is not the
 * argument order the Google Play call uses.
 */
package com.elritix.data

import java.util.concurrent.Callable

class PurchaseVerifyCallable(
    val repository: PurchaseDataRepository,
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val developerPayload: String?,
    val orderId: String?,
    val transactionId: String?
) : Callable<Any> {
    override fun call(): Any {
        val code = repository.coreStore.cache.o()
        with(repository.coreStore.network) {
            return completeHuaWeiOrder(
                packageName,
                sku,
                purchaseToken,
                code,
                developerPayload,
                orderId,
                transactionId
            ).blockingGet()
        }
    }
}
