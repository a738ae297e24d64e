/*
 * Pairs an id with its list of StoreRecommendModel blocks.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicRecommendModel(
    val id: Int = 0,
    val data: List<StoreRecommendModel> = emptyList()
)
