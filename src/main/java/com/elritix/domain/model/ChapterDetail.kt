package com.elritix.domain.model

// One chapter with its text, its price and the chapters before and after it.
data class ChapterDetail(
    var id: Int = 0,
    var bookId: Int = 0,
    var name: String = "",
    var content: String = "",
    var vip: Int = 0,
    var price: Int = 0,
    var position: Int = 0,
    var prevChapter: Link? = null,
    var nextChapter: Link? = null,
    var chapterCode: String = "",
) {
    // A neighbouring chapter: its id and whether it is paid (vip 1).
    data class Link(
        var id: Int = 0,
        var name: String = "",
        var vip: Int = 0,
    )
}
