package model

// A pending reading-history change to send to the server.
data class HistoryOp(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var readTime: Int = 0,
    var id: Long = 0L,
)
