/*
 * One shelf entry with 21 decoded fields, eight of them renamed from snake_case keys such as
 * shelf_id and folder_id.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Only cover is nullable, so a JSON null in any other field makes the generated adapter throw. A
 * missing key uses the default shown, such as 0f for rating and false for finished.
 */
@JsonClass(generateAdapter = true)
data class AudioBookShelfItemModel(
    val id: Int = 0,
    val title: String = "",
    val type: Int = 0,
    val cover: ImageModel? = null,
    val status: Int = 0,
    val sort: Int = 0,
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "last_chapter") val lastChapter: String = "",
    val author: String = "",
    val intro: String = "",
    val rating: Float = 0f,
    @Json(name = "read_count") val readCount: Int = 0,
    @Json(name = "collect_count") val collectCount: Int = 0,
    @Json(name = "word_count") val wordCount: Int = 0,
    val finished: Boolean = false,
    val category: String = "",
    @Json(name = "shelf_id") val shelfId: Int = 0,
    @Json(name = "folder_id") val folderId: Int = 0,
    val tag: String = "",
    val url: String = ""
)
