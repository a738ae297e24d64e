package entity

import model.BookItem

// The books suggested after the reader picks preferences: recommended, free and by tag.
data class PreferenceBookList(
    var recommend: List<BookItem> = emptyList(),
    var freeBook: List<FreeBook> = emptyList(),
    var tagBook: List<Any> = emptyList(),
    var category1Id: Int = 0,
    var recommendTime: Long = 0L,
    var tagName: String = "",
)
