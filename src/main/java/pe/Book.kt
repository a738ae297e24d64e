package pe

import model.BookItem

// The book open in the reader: its details and the reader's own state for it.
data class Book(
    var detail: BookItem = BookItem(),
    var extra: Extra = Extra(),
    var chapter: Chapter = Chapter(),
) {
    val book get() = detail

    // The chapter being read and the last page index of it.
    data class Chapter(
        var id: Int = 0,
        var maxIndex: Int = 0,
    )

    data class Extra(
        var chapterId: Int = 0,
        var couponShown: Boolean = false,
    )
}
