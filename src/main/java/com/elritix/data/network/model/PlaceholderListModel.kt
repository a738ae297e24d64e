/*
 * Wraps the items array of PlaceholderItemModel entries, which is empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceholderListModel(
    val items: List<PlaceholderItemModel> = emptyList()
)
