package entity

import androidx.room.Entity

/**
 * A subscribed chapter of a book (table `subscribe`). A whole-book subscription is one row with
 * entire set and chapterId 0.
 */
@Entity(tableName = "subscribe", primaryKeys = ["userId", "bookId", "chapterId"])
data class SubscribeEntity(
    var userId: Int = 0,
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var entire: Boolean = false,
)
