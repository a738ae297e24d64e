/*
 * Pairs an optional BannerModel, null when absent, with the product list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseWithBannerModel(
    val banner: BannerModel? = null,
    val product: List<PurchaseProductModel> = emptyList()
)
