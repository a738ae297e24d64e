package entity

import androidx.room.DatabaseView
import androidx.room.Embedded
import vd.BookEntity

/**
 * A library row joined with its cached book (view `extend_book`): the favourites and the read
 * history lists read it.
 */
@DatabaseView(
    viewName = "extend_book",
    value = "SELECT book.*, library.uid, library.favorite, library.favTime, library.readTime, " +
        "library.chapterId, library.chapterTitle, library.chapterPosition, library.indexPosition, " +
        "library.autoSubscribe FROM library INNER JOIN book ON book.bookId = library.bookId"
)
data class ExtendBook(
    @Embedded var book: BookEntity = BookEntity(),
    var uid: Int = 0,
    var favorite: Boolean = false,
    var favTime: Long = 0L,
    var readTime: Long = 0L,
    var chapterId: Int = 0,
    var chapterTitle: String = "",
    var chapterPosition: Int = 0,
    var indexPosition: Int = 0,
    var autoSubscribe: Boolean = false,
)
