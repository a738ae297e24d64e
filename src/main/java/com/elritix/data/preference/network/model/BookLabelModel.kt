/*
 * A named label group of ItemModel entries inside a PreferenceModel response.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookLabelModel(
    val name: String = "",
    val items: List<ItemModel> = emptyList()
)
