/*
 * Benefit entry with coin and premium amounts and separate progress and target Ints. Only
 * action_text is renamed, and all fields default to zero or empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenefitsModel(
    val id: Int = 0,
    val type: Int = 0,
    val title: String = "",
    val desc: String = "",
    val icon: String = "",
    val coin: Int = 0,
    val premium: Int = 0,
    val status: Int = 0,
    val progress: Int = 0,
    val target: Int = 0,
    val url: String = "",
    @Json(name = "action_text") val actionText: String = ""
)
