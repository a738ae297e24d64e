/*
 * Wraps the items array of AudioBookShelfItemModel, which is empty when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioBookShelfListModel(
    val items: List<AudioBookShelfItemModel> = emptyList()
)
