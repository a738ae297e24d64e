/*
 * Adapts GooglePlayPayment to the PaymentHandler contract. Each override forwards to the one
 * payment instance built at construction, including the four lifecycle callbacks, so the payment
 * follows the owner screen's lifecycle. Purchases go through a GoogleBillingClient that shares
 * that same instance, so queries, purchases and consumption all report to the one listener.
 */
package group.deny.platform_google.payment

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.payment.PaymentHandler
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.SkuType
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.o0_2

/** The Google Play payment client of the pay screens; it follows the screen's lifecycle. */
class GooglePaymentHandler(context: Context, listener: PaymentListener) : PaymentHandler() {
    /**
     * The listener is attached as the payment is created, so it is in place before any other call
     * reaches the payment.
     */
    private val payment = GooglePlayPayment(context).also { it.setPaymentListener(listener) }

    val channel: String = payment.getChannelName()

    /** The Huawei IAP client; only Huawei builds have one. */
    val iapClient: Any? = null

    /**
     * Typed Any, but launchPurchase casts it back, so it must stay a GoogleBillingClient.
     */
    val billingClient: Any = GoogleBillingClient(payment)

    /**
     * No fragment is passed, every purchase is sent as consumable, and a null order id becomes an
     * empty string.
     */
    override fun launchPurchase(skuId: String, orderId: String?) {
        (billingClient as GoogleBillingClient).purchase(null, skuId, SkuType.CONSUMABLE, orderId ?: "")
    }

    override fun observePurchases(): o0_2 = o0_2(payment.ready(), io.reactivex.functions.Function<Boolean, Boolean> { it }, 0)

    override fun observeReady(): Observable<Boolean> = payment.ready()

    override fun queryPurchases() {
        payment.queryPurchases()
    }

    override fun consume(purchaseToken: String, productId: String) {
        payment.consumePurchase(purchaseToken, productId)
    }

    override fun onStart(owner: LifecycleOwner) = payment.onStart(owner)

    override fun onPause(owner: LifecycleOwner) = payment.onPause(owner)

    override fun onStop(owner: LifecycleOwner) = payment.onStop(owner)

    override fun onDestroy(owner: LifecycleOwner) = payment.onDestroy(owner)
}
