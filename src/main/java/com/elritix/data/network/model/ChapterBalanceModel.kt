/*
 * Decodes coin, coins, premium, bonus and vouchers as separate Ints from keys of the same names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterBalanceModel(
    val coin: Int = 0,
    val coins: Int = 0,
    val premium: Int = 0,
    val bonus: Int = 0,
    val vouchers: Int = 0
)
