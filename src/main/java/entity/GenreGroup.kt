package entity

// A group of genres under one tag.
data class GenreGroup(
    var tag: String = "",
    var list: List<GenreItem> = emptyList(),
)
