/*
 * Builds a ProductListWithBanner from a purchase response. Every product is converted with
 * ErrorResolver.toProduct, and the banner is converted with ErrorResolver.toLinkBanner only when
 * it is present.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseWithBannerModel
import credentials.ErrorResolver
import kotlin.jvm.internal.Lambda
import pe.ProductListWithBanner

internal object PaymentDataRepositoryGetProductListWithBanner1 : Lambda<ProductListWithBanner>(1), Function1<PurchaseWithBannerModel, ProductListWithBanner> {
    override fun invoke(p1: PurchaseWithBannerModel) =
        ProductListWithBanner(
            p1.product.map { ErrorResolver.toProduct(it) },
            p1.banner?.let { ErrorResolver.toLinkBanner(it) }
        )
}
