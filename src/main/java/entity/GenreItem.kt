package entity

// A genre in the genre list.
data class GenreItem(
    var id: Int = 0,
    var name: String = "",
    var cover: String = "",
    var intro: String = "",
)
