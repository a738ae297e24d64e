/*
 * Decodes VipRechargeModel recharges, with is_vip and expire_at renamed to isVip and expireAt.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserVIPInfoDetailModel(
    val recharges: List<VipRechargeModel> = emptyList(),
    @Json(name = "is_vip") val isVip: Boolean = false,
    @Json(name = "expire_at") val expireAt: Long = 0L
)
