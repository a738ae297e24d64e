package yd

import vd.BookEntity

/** A read-history row with its cached book: where the reader stopped in it. */
data class ReadHistoryItem(
    var book: BookEntity = BookEntity(),
    var chapterId: Int = 0,
    var chapterIndex: Int = 0,
    var paragraphIndex: Int = 0,
    var offset: Int = 0,
    var updateTime: Int = 0,
    var readTime: Long = 0L,
    var percent: String = "",
    var version: Int = 0,
    var status: Int = 0,
    var lastChapterName: String = "",
    var lastChapterId: Int = 0,
)
