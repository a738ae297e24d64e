package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The page envelope of list answers; callers read the items as data or as list. */
@JsonClass(generateAdapter = true)
data class PaginationModel<T>(
    val data: List<T> = emptyList(),
    @Json(name = "has_more") val hasMore: Boolean = false,
    val pages: Int = 0,
    val total: Int = 0,
    val current: Int = 0,
    @Json(name = "page_size") val pageSize: Int = 0,
    val max: Int = 0
) {
    val list: List<T> get() = data
    val items: List<T> get() = data
}
