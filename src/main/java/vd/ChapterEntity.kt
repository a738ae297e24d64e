package vd

/** A stored chapter, as c_2.toDomainChapter reads it; lastChapterFlag 1 marks the last chapter. */
data class ChapterEntity(
    var id: Int = 0,
    var bookId: Int = 0,
    var parentId: Int = 0,
    var index: Int = 0,
    var title: String = "",
    var updateTime: Long = 0L,
    var isVip: Boolean = false,
    var readable: Boolean = false,
    var price: Int = 0,
    var lastChapterFlag: Int = 0,
    var volumeName: String = "",
    var hash: String = "",
    var wordCount: Int = 0,
)
