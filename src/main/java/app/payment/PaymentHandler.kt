package app.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.h

import group.deny.platform_api.payment.SkuType
import group.deny.platform_google.payment.GoogleBillingClient
import group.deny.platform_google.payment.GooglePaymentHandler

import io.reactivex.internal.operators.observable.o0_2

import io.reactivex.Observable
import java.util.ArrayList

import lf.n_2
import model.OrderInfo

abstract class PaymentHandler : h {

    abstract fun launchPurchase(skuId: String, orderId: String?)

    abstract fun observePurchases(): o0_2

    /** Emits whether the store connection is ready, again on each change. */
    abstract fun observeReady(): Observable<Boolean>

    fun observeConnection(): Observable<Boolean> = observeReady()

    /** Unconsumed purchases are reported to the listener's onRestorePurchases. */
    abstract fun queryPurchases()

    abstract fun consume(purchaseToken: String, productId: String)

    /** Starts the store purchase of a product for the server's order. */
    fun purchase(fragment: Fragment, productId: Any, orderId: Any) =
        consumePurchase(this, fragment, productId.toString(), orderId.toString())

    /** The store's details of [product], as the in-page payment dialog asks for them. */
    fun querySkuDetails(product: OrderInfo) = querySkuDetails(this, arrayListOf(product.productId))

    companion object {

        @JvmStatic
        fun querySkuDetails(
            handler: PaymentHandler, skuIds: ArrayList<String>
        ): n_2 {
            // Throws ClassCastException unless handler is a GooglePaymentHandler whose
            // billingClient is a GoogleBillingClient.
            val googleHandler = handler as GooglePaymentHandler
            return (googleHandler.billingClient as GoogleBillingClient).querySkuDetails(skuIds, 0)
        }

        @JvmStatic
        fun consumePurchase(
            handler: PaymentHandler, fragment: Fragment, skuId: String, orderId: String
        ) {
            // Same casts as querySkuDetails; the SKU is always requested as SkuType.CONSUMABLE,
            // with orderId passed through.
            val googleHandler = handler as GooglePaymentHandler
            (googleHandler.billingClient as GoogleBillingClient)
                .purchase(fragment, skuId, SkuType.CONSUMABLE, orderId)
        }
    }
}
