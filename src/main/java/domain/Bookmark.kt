package domain

data class Bookmark(
    var p0: String? = null,
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var start: Int = 0,
    var end: Int = 0,
    var chapterTitle: String = "",
    var markDesc: String = "",
    var createTime: Long = 0L,
    var userId: Int = 0,
)
