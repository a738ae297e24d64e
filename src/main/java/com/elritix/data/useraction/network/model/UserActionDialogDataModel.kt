/*
 * Moshi model of the pop-up config: a priority and the pop_list map of UserActionPopModel entries
 * by string key.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserActionDialogDataModel(
    val priority: Int = 0,
    @Json(name = "pop_list") val popList: Map<String, UserActionPopModel> = emptyMap()
)
