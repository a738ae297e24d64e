/*
 * Decodes a topic book entry whose JSON keys are almost all snake case; each is renamed by @Json
 * to a camel-case field, and absent keys fall back to 0, empty or null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * front_cover, an ImageModel, is the only nullable field; word_number, click_number,
 * collection_number and comment_number are Ints, while update_time and last_chapter_update_time
 * are Longs. free and show_in_category are Ints, not Booleans.
 */
@JsonClass(generateAdapter = true)
data class TopicBookModel(
    val id: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "word_number") val wordNumber: Int = 0,
    @Json(name = "click_number") val clickNumber: Int = 0,
    @Json(name = "collection_number") val collectionNumber: Int = 0,
    @Json(name = "comment_number") val commentNumber: Int = 0,
    @Json(name = "category1_name") val category1Name: String = "",
    @Json(name = "category2_name") val category2Name: String = "",
    @Json(name = "serialization_status") val serializationStatus: Int = 0,
    @Json(name = "short_intro") val shortIntro: String = "",
    val free: Int = 0,
    @Json(name = "show_in_category") val showInCategory: Int = 0,
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "front_cover") val frontCover: ImageModel? = null,
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    @Json(name = "last_chapter_name") val lastChapterName: String = "",
    @Json(name = "last_chapter_update_time") val lastChapterUpdateTime: Long = 0L
)
