package entity

data class TopicItem(
    var topic: String? = null,
    var books: List<BookItem2>? = null,
)
