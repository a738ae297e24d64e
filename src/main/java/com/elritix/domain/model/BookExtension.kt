package com.elritix.domain.model

data class BookExtension(
    var isInBookshelf: Boolean = false,
    var lastReadChapter: String = "",
    var bookId: Int = 0,
    var p1: Int = 0,
    var p2: Int = 0,
    var p3: Int = 0,
    var p4: String = "",
    var p5: Long = 0L,
    var p6: Boolean = false,
    var p7: Boolean = false,
    var userId: Int = 0,
    var p9: Boolean = false,
    var p10: String = "",
    var p11: String = "",
)
