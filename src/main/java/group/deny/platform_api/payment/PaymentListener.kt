package group.deny.platform_api.payment

import paymentresult.ConsumeResult
import paymentresult.PurchaseData
import paymentresult.PurchaseResult

/** What a store client reports to the screen that uses it. */
interface PaymentListener {
    fun onPurchaseResult(purchaseResult: PurchaseResult)

    fun onRestorePurchases(restoreSkus: List<PurchaseData>)

    fun onRestoreSubs(restoreSubsSkus: List<Any>, success: Boolean)

    fun onConsumeResult(consumeResult: ConsumeResult)
}
