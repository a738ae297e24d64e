/*
 * Moshi maps the snake_case start_time and end_time keys to Long properties. Only image may decode
 * from JSON null; a null in any other field fails, while a missing key uses its default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class ActOperationModel(
    val id: Int = 0,
    val type: Int = 0,
    val title: String = "",
    val image: ImageModel? = null,
    val url: String = "",
    val flag: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    val desc: String = ""
)
