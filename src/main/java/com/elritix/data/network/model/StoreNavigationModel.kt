/*
 * Decodes a navigation entry's id, name, icon, url, type and sort value.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreNavigationModel(
    val id: Int = 0,
    val name: String = "",
    val icon: String = "",
    val url: String = "",
    val type: Int = 0,
    val sort: Int = 0
)
