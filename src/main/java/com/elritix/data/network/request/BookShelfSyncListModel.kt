/*
 * Moshi request body for a shelf sync: the shelf entries in list plus is_first, type, version and
 * an optional section, which Moshi leaves out of the JSON when null.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sync.RequestBookShelfListModel

@JsonClass(generateAdapter = true)
data class BookShelfSyncListModel(
    @Json(name = "is_first") val isFirst: Boolean = false,
    val type: Int = 0,
    val version: Int = 0,
    val list: List<RequestBookShelfListModel> = emptyList(),
    val section: String? = null
)
