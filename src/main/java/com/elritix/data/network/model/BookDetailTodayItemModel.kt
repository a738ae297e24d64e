/*
 * Book item whose cover is a non-null ImageModel defaulting to ImageModel(), so a missing cover
 * key still yields an object.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class BookDetailTodayItemModel(
    val cover: ImageModel = ImageModel(),
    val id: Int = 0,
    val name: String = "",
    val synopsis: String = ""
)
