/*
 * Topic record with its own books list of BookModel, a nullable cover, read_count and create_time.
 * The literal 0 for create_time is typed Long because the property is declared Long.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class BookTopicModel(
    val id: Int = 0,
    val type: Int = 0,
    val name: String = "",
    val title: String = "",
    val intro: String = "",
    val cover: ImageModel? = null,
    val books: List<BookModel> = emptyList(),
    @Json(name = "read_count") val readCount: Int = 0,
    @Json(name = "create_time") val createTime: Long = 0
)
