/*
 * Decodes an order record; snake-case keys such as order_id, pay_url and status_desc map to
 * camel-case fields through @Json.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * price stays a String rather than a number, and createTime and expiryTime are Longs; each absent
 * key falls back to an empty string or 0.
 */
@JsonClass(generateAdapter = true)
data class PaymentOrderModel(
    @Json(name = "order_id") val orderId: String = "",
    @Json(name = "user_id") val userId: Int = 0,
    val coin: Int = 0,
    val premium: Int = 0,
    val price: String = "",
    @Json(name = "create_time") val createTime: Long = 0L,
    val status: Int = 0,
    val currency: String = "",
    @Json(name = "expiry_time") val expiryTime: Long = 0L,
    @Json(name = "product_type") val productType: Int = 0,
    @Json(name = "pay_url") val payUrl: String = "",
    @Json(name = "status_desc") val statusDesc: String = ""
)
