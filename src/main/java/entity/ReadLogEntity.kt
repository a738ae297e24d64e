package entity

import androidx.room.Entity

/** The reading position of a book (table `read_log`); readTime is in seconds. */
@Entity(tableName = "read_log", primaryKeys = ["bookId", "userId"])
data class ReadLogEntity(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var position: Int = 0,
    var progress: Int = 0,
    var chapterTitle: String = "",
    var readTime: Long = 0L,
    var userId: Int = 0,
)
