/*
 * Decodes a daily reward's title, desc, icon and received flag, which is false when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipDailyRewardsModel(
    val title: String = "",
    val desc: String = "",
    val received: Boolean = false,
    val icon: String = ""
)
