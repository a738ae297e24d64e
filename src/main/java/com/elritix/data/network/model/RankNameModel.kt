/*
 * Decodes a rank list's id, name, type and section, each defaulting when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankNameModel(
    val id: Int = 0,
    val name: String = "",
    val type: Int = 0,
    val section: Int = 0
)
