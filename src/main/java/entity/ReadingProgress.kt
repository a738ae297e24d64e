package entity

data class ReadingProgress(
    var chapterCount: Int = 0,
    var bookId: Int = 0,
    var p2: Int = 0,
    var p3: Int = 0,
)
