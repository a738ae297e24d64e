/*
 * Decodes a list of BookRewardModel entries with a total; my_rank maps to myRank, and absent keys
 * give an empty list or 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FanRanksListModel(
    val rewards: List<BookRewardModel> = emptyList(),
    val total: Int = 0,
    @Json(name = "my_rank") val myRank: Int = 0
)
