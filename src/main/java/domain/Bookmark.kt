package domain

// A bookmark: a marked span of a chapter, with its note.
data class Bookmark(
    var id: Int? = null,
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var start: Int = 0,
    var end: Int = 0,
    var chapterTitle: String = "",
    var markDesc: String = "",
    var createTime: Long = 0L,
    var userId: Int = 0,
)
