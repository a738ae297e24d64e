package com.elritix.domain.model

// A titled list of recommended books on the detail screen.
data class Recommend(
    var books: List<model.BookItem> = emptyList(),
    var title: String = "",
    var type: Int = 0,
)
