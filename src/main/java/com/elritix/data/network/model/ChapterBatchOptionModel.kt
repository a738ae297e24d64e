/*
 * One batch option with count, discount and price Ints, each defaulting to 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterBatchOptionModel(
    val count: Int = 0,
    val discount: Int = 0,
    val price: Int = 0
)
