/*
 * One ad configuration record; @Json renames ad_id and max_show_count, and every other key matches
 * its property name. All fields are non-null with zero or empty defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsConfigModel(
    val id: Int = 0,
    val page: String = "",
    val type: Int = 0,
    val platform: String = "",
    @Json(name = "ad_id") val adId: String = "",
    val interval: Int = 0,
    @Json(name = "max_show_count") val maxShowCount: Int = 0,
    val status: Int = 0
)
