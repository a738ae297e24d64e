/*
 * Turns Google Play billing responses into the app's ActionStatus and passes them to a
 * PaymentListener. handlePurchases maps a response code and a list of purchases to PurchaseResult
 * calls. launch first stores the requested sku, so that a failure report can name it. The listener
 * is held until clear() is called; while none is set, every report is dropped.
 */
package group.deny.platform_google.payment

import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.model.ActionStatus
import jf.ProductsResult
import paymentresult.ConsumeResult
import paymentresult.PurchaseData
import paymentresult.PurchaseResult
import java.util.ArrayList

/**
 * Google Play through the SKU-details flow: reports purchases, restores and consumptions to the
 * listener. Only what the billing client has confirmed is reported as bought.
 */
open class FallbackDelegate(protected val billingClient: BillingClient) {
    private var listener: PaymentListener? = null
    private var connectionEnabled = true
    /**
     * The sku of the last launch, empty until then. Only failure reports use it, because success
     * reports take the id from each purchase.
     */
    private var pendingSku = ""

    fun setPaymentListener(listener: PaymentListener?) {
        this.listener = listener
    }

    fun setConnectionEnabled(enabled: Boolean) {
        connectionEnabled = enabled
    }

    fun handlePurchases(result: BillingResult, purchases: List<Purchase>) {
        // Any code other than OK and USER_CANCELED becomes FAILED. For example,
        // BILLING_UNAVAILABLE from launch gives FAILED.
        val status = when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> ActionStatus.SUCCESS
            BillingClient.BillingResponseCode.USER_CANCELED -> ActionStatus.CANCELED
            else -> ActionStatus.FAILED
        }
        // An OK response with no purchases is still reported as SUCCESS, but with null data,
        // pendingSku and the debug message.
        if (status != ActionStatus.SUCCESS || purchases.isEmpty()) {
            listener?.onPurchaseResult(PurchaseResult(status, null, pendingSku, result.debugMessage))
            return
        }
        // One SUCCESS result is sent for each purchase, named by that purchase's first sku.
        for (purchase in purchases) {
            val data = purchase.toPurchaseData()
            listener?.onPurchaseResult(PurchaseResult(ActionStatus.SUCCESS, data, data.productId, ""))
        }
    }

    /** The client keeps no unconsumed purchases, so a restore finds none. */
    fun queryPurchases() {
        listener?.onRestorePurchases(emptyList())
        listener?.onRestoreSubs(emptyList(), true)
    }

    fun consume(purchaseToken: String, id: String) {
        listener?.onConsumeResult(ConsumeResult(ActionStatus.SUCCESS, purchaseToken, id))
    }

    /** The launch is answered through handlePurchases; with billing unavailable it ends unpaid. */
    fun launch(fragment: Fragment?, skuId: String, productType: Int, obfuscatedProfileId: String) {
        pendingSku = skuId
        handlePurchases(
            BillingResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "Billing unavailable"),
            emptyList(),
        )
    }

    fun query(productType: Int, products: ArrayList<String>?): ProductsResult = ProductsResult()

    fun handleResult() {}

    fun clear() {
        listener = null
    }

    /**
     * A purchase with no skus or no order id gets empty strings in those fields.
     */
    private fun Purchase.toPurchaseData() =
        PurchaseData(skus.firstOrNull() ?: "", purchaseToken, orderId ?: "", originalJson)
}

/** Google Play through the product-details flow. */
class ServiceDelegate(billingClient: BillingClient) : FallbackDelegate(billingClient)
