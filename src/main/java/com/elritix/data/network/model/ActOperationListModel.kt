/*
 * Wraps a list of ActOperationModel with next_id and has_more; each absent key keeps its empty or
 * false default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActOperationListModel(
    val list: List<ActOperationModel> = emptyList(),
    @Json(name = "next_id") val nextId: String = "",
    @Json(name = "has_more") val hasMore: Boolean = false
)
