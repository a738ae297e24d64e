/*
 * Banner entry whose image is a nullable ImageModel and whose only renamed key is book_id; id,
 * type, bookId and position default to 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class BannerModel(
    val id: Int = 0,
    val title: String = "",
    val image: ImageModel? = null,
    val url: String = "",
    val type: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    val position: Int = 0
)
