/*
 * A DNS-over-HTTPS JSON reply: the Status code and the Answer records, null when absent.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleDnsModel(
    @Json(name = "Status") val status: Int = 0,
    @Json(name = "Answer") val answers: List<GoogleDnsAnswerModel>? = null
)
