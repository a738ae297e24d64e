/*
 * Folder entry that implements ShelfItem, so it can sit in the same List<ShelfItem> as
 * CloudBookShelfModel, while nesting its own list of CloudBookShelfModel.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cloud.ShelfItem

@JsonClass(generateAdapter = true)
data class CloudBookShelfFolderModel(
    val name: String = "",
    @Json(name = "sort_order") val sortOrder: Int = 0,
    @Json(name = "shelf_type") val shelfType: Int = 0,
    val books: List<CloudBookShelfModel> = emptyList()
) : ShelfItem
