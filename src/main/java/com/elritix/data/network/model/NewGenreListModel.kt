/*
 * Wraps the data array of NewGenreGroupModel groups; a missing key decodes as empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewGenreListModel(
    val data: List<NewGenreGroupModel> = emptyList()
)
