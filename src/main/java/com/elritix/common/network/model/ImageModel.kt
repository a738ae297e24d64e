/*
 * Image URLs read by Moshi; any missing field becomes an empty string.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageModel(
    val vert: String = "",
    val horz: String = "",
    val url: String = "",
    val thumbnail: String = ""
)
