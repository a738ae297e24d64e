package me

// Recommended audio books and their total.
data class AudioRecommendList(
    var list: List<AudioRecommendBook>? = null,
    var total: Int = 0,
)
