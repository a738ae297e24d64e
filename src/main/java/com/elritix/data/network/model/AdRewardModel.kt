/*
 * Decodes coin, premium, amount and message, each defaulting to zero or an empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdRewardModel(
    val coin: Int = 0,
    val premium: Int = 0,
    val amount: Int = 0,
    val message: String = ""
)
