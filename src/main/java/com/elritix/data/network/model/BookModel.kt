/*
 * Main book record decoded by Moshi, with 34 properties of which 21 are renamed from snake_case
 * keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Three properties are nullable: cover, author and original_title, so a JSON null there decodes to
 * null. Every other field rejects null with a JsonDataException and falls back to its default only
 * when the key is absent. tags defaults to an empty list, score to 0f and lastUpdateTime to 0L. As
 * a data class, equality compares all 34 properties, including the nested AuthorModel and the tags
 * list.
 */
@JsonClass(generateAdapter = true)
data class BookModel(
    val id: Int = 0,
    val name: String = "",
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    val label: String = "",
    @Json(name = "category_id") val categoryId: Int = 0,
    val cover: ImageModel? = null,
    val intro: String = "",
    @Json(name = "short_intro") val shortIntro: String = "",
    @Json(name = "subclass_name") val subclassName: String = "",
    val keywords: String = "",
    @Json(name = "word_count") val wordCount: Int = 0,
    val tags: List<String> = emptyList(),
    @Json(name = "last_update_time") val lastUpdateTime: Long = 0L,
    @Json(name = "read_count") val readCount: Int = 0,
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    @Json(name = "vote_count") val voteCount: Int = 0,
    @Json(name = "last_chapter_title") val lastChapterTitle: String = "",
    @Json(name = "class_name") val className: String = "",
    val status: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    val vip: Boolean = false,
    val badge: String = "",
    val score: Float = 0f,
    val copyright: String = "",
    @Json(name = "hot_value") val hotValue: Int = 0,
    @Json(name = "target_audience") val targetAudience: String = "",
    @Json(name = "free_type") val freeType: Int = 0,
    @Json(name = "recommend_text") val recommendText: String = "",
    val author: AuthorModel? = null,
    @Json(name = "original_title") val originalTitle: String? = null,
    @Json(name = "rank_position") val rankPosition: Int = 0,
    @Json(name = "comment_count") val commentCount: Int = 0,
    @Json(name = "charge_type") val chargeType: Int = 0,
    @Json(name = "media_type") val mediaType: Int = 0
)
