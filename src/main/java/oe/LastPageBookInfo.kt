package oe

// Where a book ends, for the last page.
data class LastPageBookInfo(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var totalChapters: Int = 0,
    var status: Int = 0,
)
