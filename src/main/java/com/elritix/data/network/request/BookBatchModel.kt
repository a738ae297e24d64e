/*
 * Moshi request body carrying book ids and a detail flag, defaulting to none and false.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookBatchModel(
    val ids: IntArray = intArrayOf(),
    val detail: Boolean = false
)
