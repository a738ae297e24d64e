/*
 * Stores reading sessions through hand-written insert and update adapters and reads them back by
 * uid and start time. duration and pendingDuration are kept apart: pending sessions are those with
 * pendingDuration above zero, and clearPending zeroes that field for the user while leaving
 * duration as it is.
 */
package dao

import androidx.room.Dao
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import entity.ReadTimeEntity

/** The `read_time` table: reading seconds per user and session start. */
@Dao
abstract class ReadTimeDao(val db: RoomDatabase) {

    /**
     * A session whose key is already stored is overwritten.
     */
    val insertionAdapter = object : EntityInsertionAdapter<ReadTimeEntity>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `read_time` (`startTime`,`uid`,`duration`,`pendingDuration`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ReadTimeEntity) {
            statement.bindLong(1, entity.startTime.toLong())
            statement.bindLong(2, entity.uid.toLong())
            statement.bindLong(3, entity.duration.toLong())
            statement.bindLong(4, entity.pendingDuration.toLong())
        }
    }

    /**
     * Rewrites both durations of the row found by uid and startTime.
     */
    val updateAdapter = object : EntityDeletionOrUpdateAdapter<ReadTimeEntity>(db) {
        override fun createQuery() =
            "UPDATE `read_time` SET `duration` = ?,`pendingDuration` = ? WHERE `uid` = ? AND `startTime` = ?"

        // The two values are bound before the key so that they fill the SET placeholders first and
        // the WHERE placeholders after.
        override fun bind(statement: SupportSQLiteStatement, entity: ReadTimeEntity) {
            statement.bindLong(1, entity.duration.toLong())
            statement.bindLong(2, entity.pendingDuration.toLong())
            statement.bindLong(3, entity.uid.toLong())
            statement.bindLong(4, entity.startTime.toLong())
        }
    }

    /**
     * Returns null when the user has no session with that start time.
     */
    @Query("select * from read_time where uid=:uid and startTime=:startTime")
    abstract fun get(uid: Int, startTime: Int): ReadTimeEntity?

    @Query("select * from read_time where uid=:uid and pendingDuration > 0")
    abstract fun pending(uid: Int): List<ReadTimeEntity>

    /**
     * Zeroes the pending time of every session of the user, while duration stays.
     */
    @Query("update read_time set pendingDuration=0 where uid=:uid")
    abstract fun clearPending(uid: Int)
}
