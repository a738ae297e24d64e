/*
 * Keeps show-time rows of user actions. Inserts replace rows that have the same key, a raw query
 * finds one row, and two prepared deletions remove either all rows or those whose time_seconds is
 * below the bound value.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.work.impl.model.h
import entity.UserActionShowTime
import entity.UserActionShowTimeEntity

/** The `user_action_show_time` table of the user-action database. */
@Dao
abstract class ShowTimeDao(val database: RoomDatabase) {

    /** Deletes every row. */
    val clearAllStatement = h(database, "delete from user_action_show_time")

    /** Deletes the rows last shown before the bound time (seconds). */
    val clearExpiredStatement = h(database, "delete from user_action_show_time where time_seconds < ?")

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(row: UserActionShowTimeEntity)

    /**
     * Takes the smaller UserActionShowTime type and writes it into the UserActionShowTimeEntity
     * table, matching fields to columns by name.
     */
    @Insert(entity = UserActionShowTimeEntity::class, onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(row: UserActionShowTime)

    /**
     * Returns the first matching row, or null when there is none.
     */
    @RawQuery(observedEntities = [UserActionShowTimeEntity::class])
    abstract fun find(query: SupportSQLiteQuery): UserActionShowTimeEntity?
}
