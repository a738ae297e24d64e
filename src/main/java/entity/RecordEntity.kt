package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A downloaded chapter of a book (table `record`). */
@Entity(tableName = "record")
data class RecordEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var userId: Int = 0,
    var createTime: Long = 0L,
)
