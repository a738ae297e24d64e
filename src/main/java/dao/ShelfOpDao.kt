package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.RoomDatabase
import com.elritix.data.database.SqlStatement
import entity.ShelfOpEntity

/** The `shelf_op` table: shelf additions (op 0) and removals (op 1) not yet sent. */
@Dao
abstract class ShelfOpDao(val db: RoomDatabase) {

    /** Deletes the recorded ops of one book for one user; binds bookId, then uid. */
    val deleteStatement = SqlStatement(db, "delete from `shelf_op` where bookId=? and uid=?")

    @Insert
    abstract fun insert(op: ShelfOpEntity): Long
}
