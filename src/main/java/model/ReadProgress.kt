package model

// Where the reader stopped in a book, and the book's shelf flags.
data class ReadProgress(
    @JvmField var bookId: Int = 0,
    @JvmField var updateTime: Int = 0,
    @JvmField var chapterId: Int = 0,
    @JvmField var chapterIndex: Int = 0,
    @JvmField var chapterTitle: String = "",
    @JvmField var readTime: Long = 0L,
    @JvmField var autoSubscribe: Boolean = false,
    @JvmField var favorite: Boolean = false,
    @JvmField var userId: Int = 0,
    @JvmField var status: Boolean = false,
    @JvmField var badge: String = "",
    @JvmField var extra: String = "",
    @JvmField var paragraphIndex: Int = 0,
    @JvmField var offset: Int = 0,
    @JvmField var percent: String = "",
    @JvmField var version: Int = 0,
    @JvmField var lastChapterName: String = "",
    @JvmField var lastChapterId: Int = 0,
    @JvmField var firstChapterId: Int = 0,
    @JvmField var position: Int = 0,
) {
    // The reading-history form.
    constructor(
        bookId: Int, chapterId: Int, chapterIndex: Int, paragraphIndex: Int, offset: Int,
        updateTime: Int, readTime: Long, percent: String, version: Int, status: Boolean,
        lastChapterName: String, lastChapterId: Int,
    ) : this(
        bookId = bookId, updateTime = updateTime, chapterId = chapterId, chapterIndex = chapterIndex,
        readTime = readTime, status = status, paragraphIndex = paragraphIndex, offset = offset,
        percent = percent, version = version, lastChapterName = lastChapterName,
        lastChapterId = lastChapterId, position = 0,
    )
}
