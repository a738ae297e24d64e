package paymentresult

import group.deny.platform_api.payment.model.ActionStatus

/** The end of consuming a purchase token. */
class ConsumeResult(val status: ActionStatus, val purchaseToken: String, val productId: String)
