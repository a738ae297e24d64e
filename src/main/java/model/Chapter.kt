package model

// A chapter in a book's catalog.
data class Chapter(
    var id: Int = 0,
    var title: String = "",
    var vip: Int = 0,
    var position: Int = 0,
)
