/*
 * Decodes a chapter's id, name and text; only content can be reassigned after decoding.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndPageChapterModel(
    val id: Int = 0,
    val name: String = "",
    var content: String = ""
)
