/*
 * Moshi request body for the older shelf sync: book ids to save and to delete, plus a type.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShelfSyncModel(
    val save: IntArray = intArrayOf(),
    val del: IntArray = intArrayOf(),
    val type: Int = 0
)
