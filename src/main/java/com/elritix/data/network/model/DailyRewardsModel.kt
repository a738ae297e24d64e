/*
 * Decodes coin and premium Ints, each 0 when its key is missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyRewardsModel(
    val coin: Int = 0,
    val premium: Int = 0
)
