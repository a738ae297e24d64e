package entity

data class GenreItem(
    var id: Int = 0,
    var name: String = "",
    var cover: String = "",
    var intro: String = "",
)
