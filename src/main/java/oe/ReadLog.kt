package oe

// A reading log: the chapter read, and the day's reading numbers.
data class ReadLog(
    var date: String = "",
    var deviceCount: Int = 0,
    var bookCount: Int = 0,
    var chapterCount: Int = 0,
    var readSeconds: Long = 0L,
    var chapterId: Int = 0,
    var chapterName: String = "",
    var index: Int = 0,
)
