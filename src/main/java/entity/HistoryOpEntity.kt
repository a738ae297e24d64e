package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A pending reading-history entry (table `history_op`). readTime is in seconds. */
@Entity(tableName = "history_op")
data class HistoryOpEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var uid: Int = 0,
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var readTime: Int = 0,
)
