package oe

// A chapter error report.
data class ReserveChapter(
    var id: Int = 0,
    var pic: String = "",
    var errorCount: Int = 0,
    var audit: Int = 0,
    var bookId: Int = 0,
    var bookName: String = "",
    var customer: Int = 0,
    var nickName: String = "",
)
