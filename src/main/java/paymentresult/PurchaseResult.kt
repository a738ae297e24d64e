package paymentresult

import group.deny.platform_api.payment.model.ActionStatus

/** The end of a purchase flow for one product; purchase is set only on success. */
class PurchaseResult(
    val status: ActionStatus,
    val purchase: PurchaseData?,
    val skuId: String,
    val message: String,
)
