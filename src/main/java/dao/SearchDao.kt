package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import entity.SearchHistoryEntity
import storage.SearchHistoryDao

/** The search database's keyword history (table `search_keyword_history`). */
class SearchDao(val db: RoomDatabase) : SearchHistoryDao(db) {

    /** Adds a keyword; an id of 0 gets a new id. */
    val insertionAdapter = object : EntityInsertionAdapter<SearchHistoryEntity>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `search_keyword_history` (`id`,`keyword`) VALUES (nullif(?, 0),?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SearchHistoryEntity) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.keyword)
        }
    }

    /** The first column of each row as text (the keyword queries). */
    fun queryStrings(query: SupportSQLiteQuery): List<String> {
        val cursor = db.query(query)
        try {
            val list = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) list.add(cursor.getString(0))
            return list
        } finally {
            cursor.close()
        }
    }

    /** The latest keywords, newest first. */
    fun latest(limit: Int): List<String> {
        val query = RoomSQLiteQuery.acquire("select keyword from `search_keyword_history` order by id desc limit ?", 1)
        query.bindLong(1, limit.toLong())
        try {
            return queryStrings(query)
        } finally {
            query.release()
        }
    }
}
