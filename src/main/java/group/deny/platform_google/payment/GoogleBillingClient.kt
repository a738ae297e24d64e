/*
 * Wraps the Play payment client for callers: product queries are deferred inside an Observable,
 * and purchases go straight to its billing flow.
 */
package group.deny.platform_google.payment

import androidx.fragment.app.Fragment
import group.deny.platform_api.payment.SkuType
import io.reactivex.Observable
import java.util.ArrayList

/** Google Play queries and purchases, run through the Play payment client. */
class GoogleBillingClient(val payment: GooglePlayPayment) {
    /**
     * The query runs only when the observable is subscribed, not when this method is called.
     */
    fun querySkuDetails(skuIds: ArrayList<String>, productType: Int): lf.n_2 =
        lf.n_2.of(Observable.fromCallable { payment.queryProducts(productType, skuIds) })

    fun purchase(fragment: Fragment?, skuId: String, skuType: SkuType, orderId: String) {
        // The SKU type is passed as its enum ordinal, so reordering SkuType changes what the
        // payment client receives.
        payment.launchBillingFlow(fragment, skuId, skuType.ordinal, orderId)
    }
}
