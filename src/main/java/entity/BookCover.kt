package entity

data class BookCover(
    var url: String = "",
)
