/*
 * Decodes a genre's id, name, cover string and desc text, defaulting absent keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenreModel(
    val id: Int = 0,
    val name: String = "",
    val cover: String = "",
    val desc: String = ""
)
