/*
 * Room open delegate for the search history database. It creates and drops the database's two
 * tables and checks at open that both exist. Room calls onOpen after every open, and that is where
 * the invalidation tracker starts.
 */
package androidx.work.impl

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The open delegate of the search database (`<package>.search.db`, version [version]): creates,
 * drops and checks its two tables, search_keyword_history and search_book_history.
 */
class s_2(private val database: RoomDatabase, version: Int) : RoomOpenHelper.Delegate(version) {

    /**
     * IF NOT EXISTS lets this run on a database that already has the tables.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_keyword_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_book_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `time` INTEGER NOT NULL)")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `search_keyword_history`")
        db.execSQL("DROP TABLE IF EXISTS `search_book_history`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Starts the invalidation tracker, so observed queries (the search history) refresh on writes.
        androidx.room.TrackerAccess.init(database, db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * A table counts as present when it reports any columns; only presence is checked.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for (table in listOf("search_keyword_history", "search_book_history")) {
            if (TableInfo.read(db, table).columns.isEmpty()) {
                // Stops at the first missing table, and Room then fails the open with this
                // message.
                return RoomOpenHelper.ValidationResult(false, "$table is missing")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
