/*
 * Moshi model of one pop-up's content and rules: its text, image, link and button, the action_type
 * and action_value behind the button, and the show_times, interval, start_time and end_time
 * fields. Each field falls back to zero or empty when its key is missing.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserActionPopActionDetailModel(
    val id: Int = 0,
    val type: Int = 0,
    val title: String = "",
    val content: String = "",
    val image: String = "",
    val url: String = "",
    @Json(name = "button_text") val buttonText: String = "",
    @Json(name = "action_type") val actionType: Int = 0,
    @Json(name = "action_value") val actionValue: String = "",
    @Json(name = "show_times") val showTimes: Int = 0,
    val interval: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L
)
