/*
 * Wraps a list of StoreRecommendModel blocks, which is empty when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recommend2Model(
    val list: List<StoreRecommendModel> = emptyList()
)
