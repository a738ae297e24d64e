/*
 * Converts each PurchaseProductModel in a list to an OrderInfo with ErrorResolver.toProduct,
 * preserving order; an empty list yields an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import credentials.ErrorResolver
import kotlin.jvm.internal.Lambda
import model.OrderInfo

internal object PaymentDataRepositoryGetProductList1 : Lambda<List<OrderInfo>>(1), Function1<List<PurchaseProductModel>, List<OrderInfo>> {
    override fun invoke(p1: List<PurchaseProductModel>): List<OrderInfo> = p1.map { ErrorResolver.toProduct(it) }
}
