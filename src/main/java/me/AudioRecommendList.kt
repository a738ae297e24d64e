package me

data class AudioRecommendList(
    var list: List<AudioRecommendBook>? = null,
    var total: Int = 0,
)
