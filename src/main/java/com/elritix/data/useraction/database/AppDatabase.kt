package com.elritix.data.useraction.database

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.ShowTimeDao
import entity.UserActionShowTimeEntity

/** The user-action pop-up database: when each pop-up was last shown. */
@Database(version = 1, exportSchema = false, entities = [UserActionShowTimeEntity::class])
abstract class AppDatabase : RoomDatabase() {
    abstract fun showTimeDao(): ShowTimeDao

    /** The same DAO under the name the show-time saver uses. */
    fun userActionDao(): ShowTimeDao = showTimeDao()
}
