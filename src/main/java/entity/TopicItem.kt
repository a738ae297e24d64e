package entity

// A topic and its books.
data class TopicItem(
    var topic: model.BookTopic? = null,
    var books: List<BookItem2> = emptyList(),
)
