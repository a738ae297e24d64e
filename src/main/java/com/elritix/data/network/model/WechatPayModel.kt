/*
 * Decodes signed payment parameters, all of them strings, including time_stamp; each snake-case
 * key such as app_id, prepay_id or nonce_str maps to a camel-case field that is empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WechatPayModel(
    @Json(name = "app_id") val appId: String = "",
    @Json(name = "partner_id") val partnerId: String = "",
    @Json(name = "prepay_id") val prepayId: String = "",
    @Json(name = "package_value") val packageValue: String = "",
    @Json(name = "nonce_str") val nonceStr: String = "",
    @Json(name = "time_stamp") val timeStamp: String = "",
    val sign: String = ""
)
