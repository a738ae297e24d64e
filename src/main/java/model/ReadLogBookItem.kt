package model

// A book in the reading log.
data class ReadLogBookItem(
    var cover: String = "",
    var lastChapter: String = "",
    var name: String = "",
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var startChapterId: Int = 0,
)
