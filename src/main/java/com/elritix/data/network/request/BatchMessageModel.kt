/*
 * Wraps an ids IntArray, empty by default, for JSON encoding.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchMessageModel(
    val ids: IntArray = intArrayOf()
)
