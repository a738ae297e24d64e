/*
 * Version payload with created_at and size as Longs, version and current_version as separate
 * strings, and required defaulting to false; download_url and release_notes_url are renamed.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckNewBookModel(
    @Json(name = "created_at") val createdAt: Long = 0L,
    @Json(name = "current_version") val currentVersion: String = "",
    @Json(name = "download_url") val downloadUrl: String = "",
    val required: Boolean = false,
    @Json(name = "release_notes_url") val releaseNotesUrl: String = "",
    val size: Long = 0L,
    val version: String = ""
)
