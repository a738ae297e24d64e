package model

data class BookSummary(
    var category: String = "",
    var cover: String = "",
    var description: String = "",
    var status: Int = 0,
    var title: String = "",
)
