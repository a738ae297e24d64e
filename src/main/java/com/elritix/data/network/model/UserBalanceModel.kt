/*
 * Decodes Int balances of coin, premium and vouchers, with dedicated_premium renamed
 * dedicatedPremium.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBalanceModel(
    val coin: Int = 0,
    val premium: Int = 0,
    val vouchers: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0
)
