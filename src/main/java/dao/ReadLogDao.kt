package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import entity.ReadLogEntity

/** The `read_log` table: the last reading position per user and book. */
@Dao
abstract class ReadLogDao(val db: RoomDatabase) {

    @Query("select * from read_log where userId=:userId and bookId=:bookId")
    abstract fun findReadLog(userId: Int, bookId: Int): ReadLogEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveReadLog(log: ReadLogEntity)
}
