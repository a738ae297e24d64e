package com.elritix.data.network

import com.elritix.data.network.model.PaymentOrderModel

/** The order the server completed for the purchase [purchaseToken] of [sku]; it passes on unchanged. */
internal class GooglePlayOrderCallback(
    val purchaseToken: String,
    val sku: String
) : (PaymentOrderModel) -> PaymentOrderModel {
    override fun invoke(order: PaymentOrderModel): PaymentOrderModel = order
}
