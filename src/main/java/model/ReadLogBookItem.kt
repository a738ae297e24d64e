package model

data class ReadLogBookItem(
    var cover: String = "",
    var lastChapter: String = "",
    var name: String = "",
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var startChapterId: Int = 0,
)
