/*
 * Decodes a user profile whose snake-case keys, such as vip_state and last_login_time, are renamed
 * by @Json to camel-case fields.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * checkIn alone is a nullable String, so an absent or null check_in stays null; flags such as
 * is_new_user and has_bound_phone are Ints rather than Booleans, and the three times are Longs
 * defaulting to 0.
 */
@JsonClass(generateAdapter = true)
data class UserModel(
    val id: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val phone: String = "",
    val email: String = "",
    @Json(name = "vip_state") val vipState: Int = 0,
    @Json(name = "vip_expire_time") val vipExpireTime: Long = 0L,
    val coin: Int = 0,
    @Json(name = "register_time") val registerTime: Long = 0L,
    @Json(name = "last_login_time") val lastLoginTime: Long = 0L,
    val premium: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
    @Json(name = "check_in_days") val checkInDays: Int = 0,
    @Json(name = "check_in") val checkIn: String? = null,
    @Json(name = "is_new_user") val isNewUser: Int = 0,
    @Json(name = "has_bound_phone") val hasBoundPhone: Int = 0,
    val level: Int = 0,
    @Json(name = "ticket_count") val ticketCount: Int = 0,
    @Json(name = "account_type") val accountType: Int = 0
)
