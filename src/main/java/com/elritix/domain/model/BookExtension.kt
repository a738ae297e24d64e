package com.elritix.domain.model

// The reader's own state for a book: where reading stopped and whether it is on the shelf.
data class BookExtension(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var chapterPosition: Int = 0,
    var indexPosition: Int = 0,
    var lastReadChapter: String = "",
    var readTime: Long = 0L,
    var isInBookshelf: Boolean = false,
    var autoSubscribe: Boolean = false,
    var userId: Int = 0,
    var isGive: Boolean = false,
    var badgeText: String = "",
    var badgeColor: String = "",
)
