package entity

import androidx.room.Entity

/** A user's download progress for a book (table `progress`). */
@Entity(tableName = "progress", primaryKeys = ["bookId", "userId"])
data class ProgressEntity(
    var bookId: Int = 0,
    var userId: Int = 0,
    var done: Int = 0,
    var total: Int = 0,
)
