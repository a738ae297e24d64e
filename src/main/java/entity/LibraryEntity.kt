package entity

import androidx.room.Entity

/**
 * A book's place in the user's library (table `library`): favourite flag, reading position and
 * auto-subscribe flag, one row per user and book.
 */
@Entity(tableName = "library", primaryKeys = ["bookId", "uid"])
data class LibraryEntity(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var chapterPosition: Int = 0,
    var indexPosition: Int = 0,
    var chapterTitle: String = "",
    var readTime: Long = 0L,
    var favorite: Boolean = false,
    var autoSubscribe: Boolean = false,
    var favTime: Long = 0L,
    var isGive: Int = 0,
    var uid: Int = 0,
    var badgeText: String = "",
    var badgeColor: String = "",
    var firstChapterId: Int = 0,
) {
    /** readTime under the name the book topic list reads it by (seconds). */
    val lastReadTime: Long get() = readTime

    /** chapterPosition under the name the history upload reads it by. */
    val position: Int get() = chapterPosition
}
