/*
 * Decodes one read-log entry made of Int codes and counts plus an optional image.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * create_time is a Long while chapter_id and book_id are Ints; balance_desc maps to balanceDesc,
 * and every absent key defaults to 0, empty or null.
 */
@JsonClass(generateAdapter = true)
data class ReadLogItemModel(
    val id: Int = 0,
    val permit: Int = 0,
    val type: Int = 0,
    val chapter: Int = 0,
    val word: Int = 0,
    val vip: Int = 0,
    val price: Int = 0,
    val image: ImageModel? = null,
    @Json(name = "create_time") val createTime: Long = 0L,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "balance_desc") val balanceDesc: String = "",
    val customer: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0
)
