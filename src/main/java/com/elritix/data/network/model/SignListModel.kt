/*
 * Groups SignModel days with a days count and signed_today, renamed signedToday and false when
 * absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignListModel(
    val list: List<SignModel> = emptyList(),
    val days: Int = 0,
    @Json(name = "signed_today") val signedToday: Boolean = false
)
