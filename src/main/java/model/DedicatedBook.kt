package model

data class DedicatedBook(
    var name: String = "",
    var bookId: Int = 0,
    var cover: String = "",
    var intro: String = "",
    var score: Int = 0,
)
