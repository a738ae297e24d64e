package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import app.database.query.CleanupSqlQuery
import entity.SubscribeEntity

/** The `subscribe` table: the chapters (or whole books) a user has bought. */
@Dao
abstract class SubscribeDao(val db: RoomDatabase) {

    /** "delete from subscribe where bookId=? and userId=?" */
    val deleteStatement = CleanupSqlQuery(db, 17)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(rows: List<SubscribeEntity>)

    /** Reads the first column of each row as an int (chapterId or entire). */
    @RawQuery(observedEntities = [SubscribeEntity::class])
    abstract fun queryInts(query: SupportSQLiteQuery): List<Int>
}
