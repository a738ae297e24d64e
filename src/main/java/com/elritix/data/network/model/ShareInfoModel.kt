/*
 * Decodes sharing text and links; image_url maps to imageUrl, and all fields default to empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareInfoModel(
    val title: String = "",
    val url: String = "",
    @Json(name = "image_url") val imageUrl: String = "",
    val description: String = ""
)
