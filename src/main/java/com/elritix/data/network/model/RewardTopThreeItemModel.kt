/*
 * Decodes one leading entry: user_id renamed to userId, an Int amount, and nickname and avatar
 * strings.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardTopThreeItemModel(
    @Json(name = "user_id") val userId: Int = 0,
    val amount: Int = 0,
    val nickname: String = "",
    val avatar: String = ""
)
