/*
 * Per-book fields tied to book_id and user_id, covering chapter_id, chapter_position,
 * chapter_title and read_time alongside flags such as is_top and the group_name string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ten of the twelve keys are renamed from snake_case. favorite is an Int, while auto_subscribe,
 * is_give and is_top are Booleans defaulting to false.
 */
@JsonClass(generateAdapter = true)
data class BookExtensionModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    val favorite: Int = 0,
    @Json(name = "chapter_position") val chapterPosition: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    @Json(name = "read_time") val readTime: Long = 0L,
    @Json(name = "auto_subscribe") val autoSubscribe: Boolean = false,
    @Json(name = "is_give") val isGive: Boolean = false,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "is_top") val isTop: Boolean = false,
    @Json(name = "group_name") val groupName: String = "",
    val badge: String = ""
)
