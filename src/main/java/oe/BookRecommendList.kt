package oe

// A titled list of recommended books.
data class BookRecommendList(
    var list: List<BookRecommendItem>? = null,
    var version: Int = 0,
    var timestamp: Long = 0L,
    var title: String = "",
    var description: String = "",
)
