/*
 * Holds one timestamp parsed by Moshi; a missing field reads as 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookFreeInfoModel(
    val timestamp: Long = 0L
)
