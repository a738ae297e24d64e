package entity

import androidx.room.Entity

/**
 * A count of chapters read (table `read_progress`), one row per book and chapterCount key; book
 * id 0 holds counts not tied to a book. updateTime is in seconds.
 */
@Entity(tableName = "read_progress", primaryKeys = ["bookId", "chapterCount"])
data class ReadingProgress(
    var chapterCount: Int = 0,
    var bookId: Int = 0,
    var count: Int = 0,
    var updateTime: Int = 0,
)
