/*
 * Benefits card with ten non-null fields and a nullable ImageModel; begin_time and end_time are
 * Longs, and using_text and using_tip are renamed strings.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * A JSON null in any field but image throws during decoding; a missing key keeps the default
 * instead.
 */
@JsonClass(generateAdapter = true)
data class BenefitsCardModel(
    val id: Int = 0,
    val title: String = "",
    val desc: String = "",
    val image: ImageModel? = null,
    val url: String = "",
    val type: Int = 0,
    val status: Int = 0,
    @Json(name = "begin_time") val beginTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "using_text") val usingText: String = "",
    @Json(name = "using_tip") val usingTip: String = ""
)
