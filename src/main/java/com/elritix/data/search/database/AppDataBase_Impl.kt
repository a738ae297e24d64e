/*
 * Room's concrete database class for AppDataBase: it builds the SQLite open helper from Room's
 * configuration, names the two tables that change tracking and clearing act on, and hands out one
 * lazily built SearchDao. Room calls these overrides while creating and running the database, and
 * the same two table names appear in the tracker and in clearAllTables.
 */
package com.elritix.data.search.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.work.impl.s_2
import dao.AppPreferences
import dao.SearchDao
import java.util.Collections
import androidx.sqlite.db.SupportSQLiteOpenHelper

public class AppDataBase_Impl : AppDataBase() {
  /**
   * One SearchDao per database instance, built on the first searchDao() call; Kotlin's default
   * lazy mode synchronizes that first creation.
   */
  private val _searchDao: Lazy<SearchDao> = lazy {
    SearchDao(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenHelper(config, s_2(this, 1), "6c2d5bdb008640f6688779612917c5a8",
        "071fef57768455b725ba927dd513c385")
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The !! throws NullPointerException when the configuration carries no open-helper factory.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    // There are no FTS shadow tables and no views, so both maps stay empty and only the two named
    // tables are tracked.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_book_history",
        "search_keyword_history")
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Both classes are listed with empty lists, meaning neither needs a type converter.
    _typeConvertersMap.put(SearchDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AppPreferences::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations: this set and the migration list below both stay empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun clearAllTables() {
    // Deletes all rows from both tables; false is the argument saying there are no foreign keys to
    // handle.
    performClear(false, "search_book_history", "search_keyword_history")
  }

  public override fun searchDao(): SearchDao = _searchDao.value
}
