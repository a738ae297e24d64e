/*
 * Moshi model of one pop-up group: its priority and the data_list map of
 * UserActionPopActionDetailModel entries by key.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserActionPopModel(
    val priority: Int = 0,
    @Json(name = "data_list") val dataList: Map<String, UserActionPopActionDetailModel> = emptyMap()
)
