/*
 * Writes bookmarks through a hand-written insertion adapter, deletes them by id with a prepared
 * statement, and reads them through caller-built raw queries.
 */
package dao

import androidx.room.Dao
import androidx.room.EntityInsertionAdapter
import androidx.room.RawQuery
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.query.CleanupSqlQuery
import entity.BookmarkEntity

/** The `bookmark` table. */
@Dao
abstract class BookmarkDao(val db: RoomDatabase) {

    val insertAdapter = object : EntityInsertionAdapter<BookmarkEntity>(db) {
        // nullif turns an id of 0 into NULL, so a new bookmark gets a fresh id while a nonzero id
        // replaces the row that has it.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `bookmark` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`," +
                "`chapterTitle`,`markDesc`,`createTime`,`userId`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))"

        // Bind indexes start at 1 and must follow the column list above; the id goes last, into
        // the nullif placeholder.
        override fun bind(statement: SupportSQLiteStatement, entity: BookmarkEntity) {
            statement.bindLong(1, entity.bookId.toLong())
            statement.bindLong(2, entity.chapterId.toLong())
            statement.bindLong(3, entity.chapterPosition.toLong())
            statement.bindLong(4, entity.indexPosition.toLong())
            statement.bindString(5, entity.chapterTitle)
            statement.bindString(6, entity.markDesc)
            statement.bindLong(7, entity.createTime)
            statement.bindLong(8, entity.userId.toLong())
            statement.bindLong(9, entity.id.toLong())
        }
    }

    /** "delete from bookmark where id=?" */
    val deleteStatement = CleanupSqlQuery(db, 3)

    @RawQuery(observedEntities = [BookmarkEntity::class])
    abstract fun query(query: SupportSQLiteQuery): List<BookmarkEntity>
}
