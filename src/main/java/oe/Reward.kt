package oe

// A gift sent to a book.
data class Reward(
    var id: Int = 0,
    var bookCode: String = "",
    var customer: Int = 0,
    var amount: Int = 0,
    var bookId: Int = 0,
)
