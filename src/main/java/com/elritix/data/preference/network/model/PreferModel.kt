/*
 * One reading preference in a ReadingPrefersModel: its id, type, value, display name and selected
 * flag.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferModel(
    val id: Int = 0,
    val type: Int = 0,
    val value: String = "",
    val name: String = "",
    val selected: Boolean = false
)
