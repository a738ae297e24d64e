/*
 * Decodes one purchase line: order_id, product_name and create_time are renamed, price and
 * currency stay strings, and the remaining fields default to 0 or empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseDetailModel(
    val id: Int = 0,
    @Json(name = "order_id") val orderId: String = "",
    @Json(name = "product_name") val productName: String = "",
    val coin: Int = 0,
    val premium: Int = 0,
    val price: String = "",
    val currency: String = "",
    val channel: String = "",
    val status: Int = 0,
    @Json(name = "create_time") val createTime: Long = 0L
)
