package oe

data class LastPageBookInfo(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var totalChapters: String = "",
    var status: Int = 0,
)
