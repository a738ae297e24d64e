package entity

import vd.BookEntity

/** A library row with its cached book, as the shelf and history lists map it. */
data class LibraryItem(
    var book: BookEntity = BookEntity(),
    var updateTime: Int = 0,
    var chapterId: Int = 0,
    var chapterIndex: Int = 0,
    var chapterTitle: String = "",
    var readTime: Long = 0L,
    var autoSubscribe: Boolean = false,
    var favorite: Boolean = false,
    var userId: Int = 0,
    var status: Int = 0,
    var badge: String = "",
    var extra: String = "",
)
