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
    @Json(name = "more_url") val moreUrl: String = "",
    /** When a limited-time block ends, in epoch seconds; 0 for a block without a countdown. */
    @Json(name = "elapse_time") val elapseTime: Long = 0,
    /** The genres of a genre strip (type 129). */
    val genres: List<StoreGenreModel> = emptyList()
)

@JsonClass(generateAdapter = true)
data class StoreGenreModel(
    @Json(name = "class_id") val classId: String = "",
    @Json(name = "class_type") val classType: Int = 0,
    val name: String = ""
)
