/*
 * Decodes a buyable product whose id, price, discount and badge are all strings; channel_code maps
 * to channelCode, and absent keys take their defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseProductModel(
    val id: String = "",
    val name: String = "",
    val coin: Int = 0,
    val premium: Int = 0,
    val price: String = "",
    val currency: String = "",
    val type: Int = 0,
    val discount: String = "",
    val badge: String = "",
    @Json(name = "channel_code") val channelCode: String = ""
)
