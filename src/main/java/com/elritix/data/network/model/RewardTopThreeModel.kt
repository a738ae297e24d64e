/*
 * Wraps the RewardTopThreeItemModel entries with a total count and a text string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardTopThreeModel(
    val items: List<RewardTopThreeItemModel> = emptyList(),
    val total: Int = 0,
    val text: String = ""
)
