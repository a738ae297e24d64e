package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A pending shelf change (table `shelf_op`): op 0 adds the book, op 1 removes it. */
@Entity(tableName = "shelf_op")
data class ShelfOpEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var bookId: Int = 0,
    var uid: Int = 0,
    var op: Int = 0,
)
