package entity

// The genre groups.
data class NewGenreList(
    var list: List<GenreGroup> = emptyList(),
)
