/*
 * One type and value pair in a PrefersModel list, serialized by Moshi.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrefersItemModel(
    val type: Int = 0,
    val value: String = ""
)
