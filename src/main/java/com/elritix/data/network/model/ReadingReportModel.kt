/*
 * Decodes reading totals as Longs, with today_read as todayRead and seven as a list of Longs that
 * is empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadingReportModel(
    val total: Long = 0L,
    @Json(name = "today_read") val todayRead: Long = 0L,
    val seven: List<Long> = emptyList(),
    val authority: Int = 0,
    val date: Int = 0
)
