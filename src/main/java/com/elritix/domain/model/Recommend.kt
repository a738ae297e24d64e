package com.elritix.domain.model

data class Recommend(
    var books: List<model.BookItem> = emptyList(),
    var title: String = "",
    var type: Int = 0,
)
