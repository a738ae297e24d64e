/*
 * Decodes a tips string with Int count and discount values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TipsChapterDownloadModel(
    val tips: String = "",
    val count: Int = 0,
    val discount: Int = 0
)
