/*
 * A list of recommended audio books with its total; empty and 0 when absent.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioRecommendListModel(
    val books: List<AudioRecommendBookModel> = emptyList(),
    val total: Int = 0
)
