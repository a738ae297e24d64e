/*
 * Decodes one genre item's id, name, cover and intro, defaulting absent keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewGenreItemModel(
    val id: Int = 0,
    val name: String = "",
    val cover: String = "",
    val intro: String = ""
)
