package entity

// A cover picture link.
data class BookCover(
    var url: String = "",
)
