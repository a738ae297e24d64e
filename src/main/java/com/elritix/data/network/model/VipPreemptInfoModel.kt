/*
 * Decodes three Int values, maximum, minimum and increase, each 0 when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipPreemptInfoModel(
    val maximum: Int = 0,
    val minimum: Int = 0,
    val increase: Int = 0
)
