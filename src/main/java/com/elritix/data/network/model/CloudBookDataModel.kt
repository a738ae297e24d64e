/*
 * Holds books typed as the ShelfItem interface plus is_migration; to decode the list, the Moshi
 * instance must provide an adapter for ShelfItem.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cloud.ShelfItem

@JsonClass(generateAdapter = true)
data class CloudBookDataModel(
    val books: List<ShelfItem> = emptyList(),
    @Json(name = "is_migration") val isMigration: Boolean = false
)
