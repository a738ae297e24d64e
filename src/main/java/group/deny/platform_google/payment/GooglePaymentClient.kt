package group.deny.platform_google.payment

import com.android.billingclient.api.SkuDetails

/** The Google Play payment client's state: the SKU details last queried, by product id. */
class GooglePaymentClient {
    val skuDetails: MutableMap<String, SkuDetails> = HashMap()
}
