package entity

// A chapter shown on the end-of-book page.
data class EndPageChapter(
    var id: Int = 0,
    var name: String = "",
    var content: String = "",
)
