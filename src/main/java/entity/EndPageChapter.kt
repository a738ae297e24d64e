package entity

data class EndPageChapter(
    var id: Int = 0,
    var name: String = "",
    var content: String = "",
)
