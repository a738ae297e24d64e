package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import app.database.query.CleanupSqlQuery
import com.elritix.data.database.execute
import entity.ReadingStatisticEntity

/** The `reading_statistic` table: reading seconds per user and day. */
@Dao
abstract class ReadingReportQueries(val db: RoomDatabase) {

    /** "update `reading_statistic` set pendingTimeSeconds=0 where date=? and userId=?" */
    val clearStatement = CleanupSqlQuery(db, 14)

    /** Marks the day's reading time as reported. */
    fun clearUserReport(userId: Int, date: Int) {
        db.execute(clearStatement, date, userId)
    }

    @Query("select * from reading_statistic where userId=:userId and date=:date")
    abstract fun find(userId: Int, date: Int): ReadingStatisticEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(statistic: ReadingStatisticEntity)
}
