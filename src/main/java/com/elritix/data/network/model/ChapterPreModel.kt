/*
 * Four strings named first through fourth, each empty when its key is missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterPreModel(
    val first: String = "",
    val second: String = "",
    val third: String = "",
    val fourth: String = ""
)
