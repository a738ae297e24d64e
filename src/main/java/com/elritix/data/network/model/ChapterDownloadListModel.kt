/*
 * Paged wrapper of ChapterDownloadItemModel with total, page and page_size Ints, all 0 when
 * absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterDownloadListModel(
    val list: List<ChapterDownloadItemModel> = emptyList(),
    val total: Int = 0,
    val page: Int = 0,
    @Json(name = "page_size") val pageSize: Int = 0
)
