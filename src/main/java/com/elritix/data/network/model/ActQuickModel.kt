/*
 * Quick entry that keeps image as a plain String, unlike the ImageModel in ActOperationModel, with
 * start_time and end_time read as Longs.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActQuickModel(
    val id: Int = 0,
    val type: Int = 0,
    val title: String = "",
    val image: String = "",
    val url: String = "",
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L
)
