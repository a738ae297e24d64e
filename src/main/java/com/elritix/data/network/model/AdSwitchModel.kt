/*
 * Maps free_time, save_time, is_hide and is_free onto properties; absent keys give 0L and false,
 * so a missing payload reads as neither hidden nor free.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdSwitchModel(
    @Json(name = "free_time") val freeTime: Long = 0L,
    @Json(name = "save_time") val saveTime: Long = 0L,
    @Json(name = "is_hide") val isHide: Boolean = false,
    @Json(name = "is_free") val isFree: Boolean = false
)
