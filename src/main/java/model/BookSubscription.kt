package model

// Which chapters of a book the reader bought, or whether the whole book.
data class BookSubscription(
    var chapterIds: String = "",
    var isWholeSubscribed: Boolean = false,
)
