package entity

data class NewGenreList(
    var list: List<GenreGroup> = emptyList(),
)
