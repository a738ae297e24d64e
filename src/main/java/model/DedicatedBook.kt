package model

// A book a dedicated coupon is for.
data class DedicatedBook(
    var name: String = "",
    var bookId: Int = 0,
    var cover: String = "",
    var intro: String = "",
    var score: Float = 0f,
)
