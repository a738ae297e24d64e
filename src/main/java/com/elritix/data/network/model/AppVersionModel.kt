/*
 * Version response where version_code, download_url and release_notes are renamed from snake_case,
 * required defaults to false and size is read as a Long.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionModel(
    val version: String = "",
    @Json(name = "version_code") val versionCode: Int = 0,
    @Json(name = "download_url") val downloadUrl: String = "",
    @Json(name = "release_notes") val releaseNotes: String = "",
    val required: Boolean = false,
    val size: Long = 0L
)
