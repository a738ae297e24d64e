/*
 * Decodes a proofreading record that names book and chapter as strings, with customer and forbid
 * as Ints; customer_name and paragraph_content map to camel case.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProofreadInfoModel(
    val id: Int = 0,
    val book: String = "",
    val chapter: String = "",
    val customer: Int = 0,
    val forbid: Int = 0,
    @Json(name = "customer_name") val customerName: String = "",
    val time: Long = 0L,
    @Json(name = "paragraph_content") val paragraphContent: String = "",
    val data: String = ""
)
