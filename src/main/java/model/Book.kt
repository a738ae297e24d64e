/*
 * Holds the data for one list row: a BookItem, the last-read chapter and shelf state. item and
 * bookInfo default to the same object as bookItem, and book to the same object as shelfInfo, so
 * they share it unless set apart. Assigning one of these vars later does not change the others.
 */
package model

import pe.DomainChapter

// A book as a list row holds it: the book, its shelf or history state and the chapter read last.
data class Book(
    @JvmField var bookItem: BookItem = BookItem(),
    @JvmField var chapter: DomainChapter = DomainChapter(),
    @JvmField var item: BookItem = bookItem,
    @JvmField var bookInfo: BookItem = bookItem,
    @JvmField var info: Info = Info(),
    @JvmField var shelfInfo: ShelfInfo = ShelfInfo(),
    @JvmField var book: ShelfInfo = shelfInfo,
    @JvmField var authorInfo: AuthorInfo? = null,
    @JvmField var cover: AuthorInfo? = null,
    @JvmField var name: String = "",
    @JvmField var last_read_chapter_id: Int = 0,
    @JvmField var latest_chapter_id: Int = 0,
    @JvmField var id: Int = 0,
    @JvmField var bookId: Int = 0,
    @JvmField var chapterId: Int = 0,
) {
    /**
     * The row's flags: its id, the chapter to start reading at, and whether it is pinned.
     */
    data class Info(
        @JvmField var id: Int = 0,
        @JvmField var startChapterId: Int = 0,
        @JvmField var pinned: Boolean = false,
    )

    /**
     * The shelf state: group, read progress, recommendation text and colour, gift flag and the
     * title of the last chapter read.
     */
    data class ShelfInfo(
        @JvmField var bookId: Int = 0,
        @JvmField var groupId: Int = 0,
        @JvmField var recommended: Boolean = false,
        @JvmField var isRecommend: Boolean = false,
        @JvmField var readProgress: Int = 0,
        @JvmField var recommendText: String = "",
        @JvmField var recommendColor: String = "",
        @JvmField var hasGift: Boolean = false,
        @JvmField var lastReadChapter: String = "",
    )
}
