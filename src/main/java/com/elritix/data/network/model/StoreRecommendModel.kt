package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreRecommendModel(
    val id: Int = 0,
    val name: String = "",
    val type: Int = 0,
    val style: Int = 0,
    val limit: Int = 0,
    val books: List<BookModel> = emptyList(),
    val banners: List<BannerModel> = emptyList()
)
