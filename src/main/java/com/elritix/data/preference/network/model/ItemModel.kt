/*
 * One choosable item in a BookLabelModel: its id, name, cover, style and whether it is selected.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemModel(
    val id: Int = 0,
    val name: String = "",
    val cover: String = "",
    val style: Int = 0,
    val selected: Boolean = false
)
