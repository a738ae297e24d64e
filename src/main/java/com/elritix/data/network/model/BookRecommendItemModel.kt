/*
 * Recommended book item that carries both a pic string and a nullable image ImageModel, plus
 * newest-chapter fields and created_at and updated_at timestamps.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Nine of its fifteen keys are renamed. The four time fields (finish_at, created_at, updated_at
 * and newest_chapter_updated_at) are Longs defaulting to 0L, and only image may decode from JSON
 * null.
 */
@JsonClass(generateAdapter = true)
data class BookRecommendItemModel(
    val id: Int = 0,
    val name: String = "",
    val pic: String = "",
    val status: Int = 0,
    @Json(name = "finish_at") val finishAt: Long = 0L,
    @Json(name = "comment_count") val commentCount: Int = 0,
    val follow: Int = 0,
    @Json(name = "visit_count") val visitCount: Int = 0,
    val image: ImageModel? = null,
    @Json(name = "recommend_language") val recommendLanguage: String = "",
    @Json(name = "newest_chapter_id") val newestChapterId: Int = 0,
    @Json(name = "newest_chapter_title") val newestChapterTitle: String = "",
    @Json(name = "created_at") val createdAt: Long = 0L,
    @Json(name = "updated_at") val updatedAt: Long = 0L,
    @Json(name = "newest_chapter_updated_at") val newestChapterUpdatedAt: Long = 0L
)
