/*
 * Cloud shelf record keyed by an Int book_id, carrying both name and book_name, and both
 * chapter_title and last_chapter_title.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Eleven of its fifteen keys are renamed. add_time and update_time are Longs, cover is the only
 * nullable field, and every other field falls back to 0 or an empty string when missing.
 */
@JsonClass(generateAdapter = true)
data class CloudShelfModel(
    @Json(name = "book_id") val bookId: Int = 0,
    val name: String = "",
    @Json(name = "add_time") val addTime: Long = 0L,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    @Json(name = "last_chapter_title") val lastChapterTitle: String = "",
    val cover: ImageModel? = null,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "subclass_name") val subclassName: String = "",
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    val status: Int = 0,
    val badge: String = ""
)
