package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A reader bookmark (table `bookmark`): chapterPosition and indexPosition are the start and end
 * of the marked text; createTime is in milliseconds.
 */
@Entity(tableName = "bookmark")
data class BookmarkEntity(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var chapterPosition: Int = 0,
    var indexPosition: Int = 0,
    var chapterTitle: String = "",
    var markDesc: String = "",
    var createTime: Long = 0L,
    var userId: Int = 0,
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
)
