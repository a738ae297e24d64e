/*
 * Decodes urge_count and urge_state as Ints, both 0 when missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookUrgeUpdateInfoModel(
    @Json(name = "urge_count") val urgeCount: Int = 0,
    @Json(name = "urge_state") val urgeState: Int = 0
)
