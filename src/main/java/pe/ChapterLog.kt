package pe

// The chapter a log entry points at.
data class ChapterLog(
    var bookId: Int = 0,
    var chapterId: Int = 0,
)
