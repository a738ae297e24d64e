package oe

data class Book2(
    var book: String = "",
    var id: Boolean = false,
)
