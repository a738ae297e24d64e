package yd

// A cloud reading-history entry.
data class ReadLogEntry(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var chapterIndex: Int = 0,
    var paragraphIndex: Int = 0,
    var offset: Int = 0,
    var updateTime: Long = 0L,
    var readTime: Long = 0L,
    var book: ImageRef? = null,
    var percent: String = "",
)
