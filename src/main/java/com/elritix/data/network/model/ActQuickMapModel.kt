/*
 * Decodes a JSON object of string keys to ActQuickModel values; an absent data key gives an empty
 * map.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActQuickMapModel(
    val data: Map<String, ActQuickModel> = emptyMap()
)
