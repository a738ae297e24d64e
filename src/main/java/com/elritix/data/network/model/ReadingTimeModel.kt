package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a reading-time report: when to report next (seconds), the reading tasks that the
 * report finished, and whether and with what message the reader tells of them.
 */
@JsonClass(generateAdapter = true)
data class ReadingTimeModel(
    @Json(name = "status_code") val statusCode: Int = 0,
    val seconds: Int = 0,
    val missions: List<Int> = emptyList(),
    val show: Boolean = false,
    val message: String = ""
)
