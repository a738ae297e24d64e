package com.elritix.data

/** The genre page's books for one gender, as RecommendDataRepository.getGenre emits them. */
data class Genre(
    val gender: Int,
    val books: List<GenreBook>
)
