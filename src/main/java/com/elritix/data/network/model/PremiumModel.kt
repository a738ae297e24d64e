/*
 * Decodes a premium entry with its amounts, title, times, status and button text; create_time,
 * expiry_time, button_text and product_id are renamed by @Json, and absent keys default to 0 or
 * empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiumModel(
    val id: Int = 0,
    val premium: Int = 0,
    val remain: Int = 0,
    val title: String = "",
    @Json(name = "create_time") val createTime: Long = 0L,
    @Json(name = "expiry_time") val expiryTime: Long = 0L,
    val status: Int = 0,
    val description: String = "",
    @Json(name = "button_text") val buttonText: String = "",
    @Json(name = "product_id") val productId: String = ""
)
