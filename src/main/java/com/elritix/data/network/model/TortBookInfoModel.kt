/*
 * Decodes four strings: friendly_link and book_name, both renamed by @Json, plus license and
 * license2.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TortBookInfoModel(
    @Json(name = "friendly_link") val friendlyLink: String = "",
    val license: String = "",
    @Json(name = "book_name") val bookName: String = "",
    val license2: String = ""
)
