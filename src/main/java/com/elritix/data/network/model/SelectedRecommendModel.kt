/*
 * Decodes a section that holds both BookModel books and SelectedModel banners, each list empty
 * when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedRecommendModel(
    val id: Int = 0,
    val type: Int = 0,
    val title: String = "",
    val desc: String = "",
    val books: List<BookModel> = emptyList(),
    val banners: List<SelectedModel> = emptyList()
)
