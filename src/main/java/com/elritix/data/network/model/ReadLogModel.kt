/*
 * Decodes read-log totals for a book and chapter; most keys are snake case and are renamed by
 * @Json.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The two duration fields differ in type: read_time decodes as an Int and read_seconds as a Long,
 * while date stays a string.
 */
@JsonClass(generateAdapter = true)
data class ReadLogModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    val position: Int = 0,
    @Json(name = "read_time") val readTime: Int = 0,
    val date: String = "",
    @Json(name = "device_count") val deviceCount: Int = 0,
    @Json(name = "book_count") val bookCount: Int = 0,
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "read_seconds") val readSeconds: Long = 0L
)
