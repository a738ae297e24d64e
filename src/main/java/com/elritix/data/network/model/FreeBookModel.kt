/*
 * Decodes a book listing in which only cover is nullable, so a missing cover stays null while
 * other absent keys give 0 or empty strings; en_name and chapter_num map to enName and chapterNum.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class FreeBookModel(
    val cover: ImageModel? = null,
    val id: Int = 0,
    val status: Int = 0,
    val name: String = "",
    @Json(name = "en_name") val enName: String = "",
    val author: String = "",
    val introduce: String = "",
    @Json(name = "chapter_num") val chapterNum: Int = 0,
    val tag: String = "",
    val year: Int = 0
)
