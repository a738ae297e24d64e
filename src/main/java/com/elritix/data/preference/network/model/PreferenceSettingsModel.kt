/*
 * Moshi model of the preference settings, each kept as a string: preferences, frequency, and the
 * system and author notification values read from snake_case keys.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferenceSettingsModel(
    val preferences: String = "",
    @Json(name = "system_notification") val systemNotification: String = "",
    val frequency: String = "",
    @Json(name = "author_notification") val authorNotification: String = ""
)
