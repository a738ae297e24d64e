package pe

import model.BookItem

// The book open in the reader: its details and the reader's own state for it.
data class Book(
    var detail: BookItem = BookItem(),
    var extra: Extra = Extra(),
) {
    val book get() = detail

    data class Extra(
        var chapterId: Int = 0,
        var couponShown: Boolean = false,
    )
}
