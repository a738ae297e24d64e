/*
 * Book entry that implements ShelfItem, so it can appear beside folders in a List<ShelfItem>.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cloud.ShelfItem
import com.elritix.common.network.model.ImageModel

/**
 * book_id is a String here, unlike the Int in CloudShelfModel and BookModel, so comparing it with
 * Int ids needs a conversion. read_progress is a Float defaulting to 0f, top_flag and vip_flag are
 * Ints rather than Booleans, and only cover may decode from JSON null.
 */
@JsonClass(generateAdapter = true)
data class CloudBookShelfModel(
    @Json(name = "book_id") val bookId: String = "",
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "read_chapter_id") val readChapterId: Int = 0,
    @Json(name = "update_time") val updateTime: Long = 0L,
    val status: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "last_chapter_title") val lastChapterTitle: String = "",
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    val name: String = "",
    val label: String = "",
    val cover: ImageModel? = null,
    val intro: String = "",
    val tags: List<String> = emptyList(),
    @Json(name = "read_progress") val readProgress: Float = 0f,
    @Json(name = "sort_order") val sortOrder: Int = 0,
    @Json(name = "shelf_type") val shelfType: Int = 0,
    @Json(name = "top_flag") val topFlag: Int = 0,
    val badge: String = "",
    @Json(name = "vip_flag") val vipFlag: Int = 0
) : ShelfItem
