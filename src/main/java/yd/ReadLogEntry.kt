package yd

// A cloud reading-history entry.
data class ReadLogEntry(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var chapterIndex: Int = 0,
    var paragraphIndex: Int = 0,
    var offset: Int = 0,
    var updateTime: Int = 0,
    var readTime: Int = 0,
    var book: ImageRef? = null,
    var percent: Int = 0,
)
