/*
 * Pairs a tag string with its list of NewGenreItemModel entries, empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewGenreGroupModel(
    val tag: String = "",
    val list: List<NewGenreItemModel> = emptyList()
)
