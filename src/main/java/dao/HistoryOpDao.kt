package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.RoomDatabase
import app.database.query.CleanupSqlQuery
import entity.HistoryOpEntity

/** The `history_op` table: books read and not yet sent to the cloud history. */
@Dao
abstract class HistoryOpDao(val db: RoomDatabase) {

    /** "delete from `history_op` where uid=?" */
    val clearStatement = CleanupSqlQuery(db, 10)

    @Insert
    abstract fun insert(op: HistoryOpEntity): Long
}
