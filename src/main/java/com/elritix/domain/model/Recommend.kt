package com.elritix.domain.model

data class Recommend(
    var books: String = "",
    var title: String = "",
    var type: Int = 0,
)
