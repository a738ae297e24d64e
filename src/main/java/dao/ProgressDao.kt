package dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import com.elritix.data.database.SqlStatement
import entity.ProgressEntity

/** The `progress` table: download progress per user and book. */
@Dao
abstract class ProgressDao(val db: RoomDatabase) {

    /** Deletes a user's progress for a book; binds bookId, then userId. */
    val deleteStatement = SqlStatement(db, "delete from progress where bookId=? and userId=?")

    @Query("select * from progress where bookId=:bookId and userId=:userId")
    abstract fun find(bookId: Int, userId: Int): ProgressEntity?
}
