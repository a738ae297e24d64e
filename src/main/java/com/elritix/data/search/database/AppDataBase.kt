package com.elritix.data.search.database

import androidx.room.RoomDatabase
import dao.SearchDao

/**
 * Room database for search history. Its only DAO is SearchDao.
 */
abstract class AppDataBase : RoomDatabase() {
    abstract fun searchDao(): SearchDao

    /** The same DAO under the names the search hint screen and the clear action use. */
    fun searchKeywordDao(): SearchDao = searchDao()

    fun searchHistoryDao(): SearchDao = searchDao()
}
