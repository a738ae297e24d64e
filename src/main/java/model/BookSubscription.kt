package model

data class BookSubscription(
    var chapterIds: String = "",
    var isWholeSubscribed: Boolean = false,
)
