package pe

// A chapter of a book, and where the reader stopped in it.
data class DomainChapter(
    @JvmField var id: Int = 0,
    @JvmField var bookId: Int = 0,
    @JvmField var parentId: Int = 0,
    @JvmField var index: Int = 0,
    @JvmField var title: String = "",
    @JvmField var updateTime: Long = 0L,
    @JvmField var isVip: Boolean = false,
    @JvmField var readable: Boolean = false,
    @JvmField var price: Int = 0,
    @JvmField var lastChapterFlag: Boolean = false,
    @JvmField var volumeName: String = "",
    @JvmField var hash: String = "",
    @JvmField var wordCount: Int = 0,
    @JvmField var chapterTitle: String = "",
    @JvmField var readPosition: Int = 0,
    @JvmField var recommend: Boolean = false,
)
