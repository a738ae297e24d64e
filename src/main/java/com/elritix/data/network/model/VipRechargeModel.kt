/*
 * Decodes a recharge option whose id, price, currency and discount are strings, with Int days,
 * coin and premium.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipRechargeModel(
    val id: String = "",
    val name: String = "",
    val price: String = "",
    val currency: String = "",
    val days: Int = 0,
    val coin: Int = 0,
    val premium: Int = 0,
    val discount: String = ""
)
