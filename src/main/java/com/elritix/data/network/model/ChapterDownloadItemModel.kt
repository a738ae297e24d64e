/*
 * Downloadable chapter entry with title and name, order, price, a String cover, a Long size and
 * version; no keys are renamed.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterDownloadItemModel(
    val id: Int = 0,
    val title: String = "",
    val name: String = "",
    val order: Int = 0,
    val price: Int = 0,
    val cover: String = "",
    val status: Int = 0,
    val size: Long = 0L,
    val flag: Int = 0,
    val url: String = "",
    val version: Int = 0
)
