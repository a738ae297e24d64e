package pe

data class ChapterLog(
    var bookId: Int = 0,
    var chapterId: Int = 0,
)
