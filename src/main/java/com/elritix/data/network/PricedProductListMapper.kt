package com.elritix.data.network

import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.PurchaseWithBannerModel

/** The products of a product-list answer, in the server's order; the banner is dropped. */
internal object PricedProductListMapper : (PurchaseWithBannerModel) -> List<PurchaseProductModel> {
    override fun invoke(model: PurchaseWithBannerModel): List<PurchaseProductModel> = model.product
}
