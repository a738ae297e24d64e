package model

data class GenreItem(
    var cover: String = "",
    var name: String = "",
)
