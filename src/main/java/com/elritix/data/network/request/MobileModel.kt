/*
 * Moshi request body pairing a phone number with its code, both strings.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileModel(
    val phone: String = "",
    val code: String = ""
)
