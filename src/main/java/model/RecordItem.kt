package model

// A book bought chapter by chapter: what was spent on it, and whether it is hidden.
data class RecordItem(
    var bookId: Int = 0,
    var hidden: Boolean = false,
    var bookName: String = "",
    var coin: Int = 0,
    var premium: Int = 0,
    var chapterCount: Int = 0,
    var lastTime: Long = 0L,
)
