/*
 * Tracks which chapter ids of a book are stored for each user. It lists them or streams them, and
 * removes them by chapter list, by book and user, or for a book across all users through the
 * prepared statement.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import com.elritix.data.database.SqlStatement
import entity.RecordEntity

/** The `record` table: downloaded chapters. Room generates RecordDao_Impl from it. */
@Dao
abstract class RecordDao(val db: RoomDatabase) {

    /** Deletes every record of a book; binds the book id. */
    val deleteStatement = SqlStatement(db, "delete from record where bookId=?")

    /**
     * Returns only this user's chapters of the book.
     */
    @Query("select chapterId from record where bookId=:bookId and userId=:userId")
    abstract fun chapterIds(bookId: Int, userId: Int): List<Int>

    /**
     * Not filtered by user, so it streams the chapter ids of every user for the book, again on
     * each change to record.
     */
    @Query("select chapterId from record where bookId=:bookId")
    abstract fun observeChapterIds(bookId: Int): io.reactivex.Flowable<List<Int>>

    /**
     * An empty chapterIds list matches no rows.
     */
    @Query("delete from record where bookId=:bookId and userId=:userId and chapterId in (:chapterIds)")
    abstract fun deleteChapters(bookId: Int, userId: Int, chapterIds: List<Int>)

    @Query("delete from record where bookId=:bookId and userId=:userId")
    abstract fun deleteBook(bookId: Int, userId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(record: RecordEntity)
}
