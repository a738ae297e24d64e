/*
 * Decodes three counts from good_count, normal_count and bad_count, each renamed to camel case and
 * 0 when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoreInfoModel(
    @Json(name = "good_count") val goodCount: Int = 0,
    @Json(name = "normal_count") val normalCount: Int = 0,
    @Json(name = "bad_count") val badCount: Int = 0
)
