package com.elritix.domain.model

data class BookExtension(
    var isInBookshelf: Boolean = false,
    var lastReadChapter: String = "",
)
