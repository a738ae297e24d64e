/*
 * Decodes current and next-level values for a privilege page, with VipPrivilegeModel entries in
 * privileges.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipPrivilegeInfoModel(
    val title: String = "",
    val icon: String = "",
    val level: Int = 0,
    val desc: String = "",
    @Json(name = "is_vip") val isVip: Boolean = false,
    val growth: Int = 0,
    val privileges: List<VipPrivilegeModel> = emptyList(),
    @Json(name = "next_growth") val nextGrowth: Int = 0,
    @Json(name = "next_title") val nextTitle: String = "",
    @Json(name = "next_level") val nextLevel: Int = 0,
    @Json(name = "privilege_count") val privilegeCount: Int = 0,
    @Json(name = "next_privilege_count") val nextPrivilegeCount: Int = 0
)
