/*
 * Decodes a tag root with id, name and cover, and holds a tree through levels of TagLevel1Model
 * entries.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizedAllTagModel(
    val id: Int = 0,
    val name: String = "",
    val cover: String = "",
    val levels: List<TagLevel1Model> = emptyList()
)
