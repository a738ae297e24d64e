package entity

data class GenreGroup(
    var tag: String = "",
    var list: List<GenreItem> = emptyList(),
)
