/*
 * Decodes one payment channel's code, name, icon, type and sort value, defaulting absent keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentChannelModel(
    val code: String = "",
    val name: String = "",
    val icon: String = "",
    val type: Int = 0,
    val sort: Int = 0
)
