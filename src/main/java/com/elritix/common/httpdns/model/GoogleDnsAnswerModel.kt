/*
 * One record of a DNS-over-HTTPS JSON answer; Moshi gives missing fields their defaults.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleDnsAnswerModel(
    val name: String = "",
    val type: Int = 0,
    @Json(name = "TTL") val ttl: Int = 0,
    val data: String = ""
)
