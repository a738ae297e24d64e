package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreRecommendModel(
    val id: Int = 0,
    val name: String = "",
    val type: Int = 0,
    val style: Int = 0,
    val limit: Int = 0,
    val books: List<BookModel> = emptyList(),
    val banners: List<BannerModel> = emptyList(),
    /** The pictures of a streamer or topic block, each with its link. */
    val extra: List<BannerModel> = emptyList(),
    @Json(name = "more_text") val moreText: String = "",
    @Json(name = "more_url") val moreUrl: String = ""
)
