/*
 * Room DAO over the shelf table, scoped by userId, that reads books, folders and the default
 * folder as one-off lists or as streams Room re-emits on table changes. It writes rows by
 * insert-or-replace, by moving a book to a folder, and by delete. Most reads sort by top
 * descending and then by the stored order, so default-folder and pinned rows lead. The single-book
 * delete uses a prepared statement whose top < 2 clause never matches the default folder row.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import app.database.query.BookShelfSqlQuery
import com.elritix.data.database.execute
import io.reactivex.Observable
import vd.BookShelfEntity

/**
 * The `book_shelf` table. Book rows have bookId > 0, folder rows bookId <= 0; top is 1 for pinned
 * items and 2 for the user's default folder.
 */
@Dao
abstract class BookShelfDao(val db: RoomDatabase) {

    /** "delete from book_shelf where bookId=? and userId=? and top < 2" */
    val deleteStatement = BookShelfSqlQuery(db, 29)

    /** "update book_shelf set folderName=? where folderName=? and userId=?" */
    val renameFolderStatement = BookShelfSqlQuery(db, 23)

    /**
     * Removes one book for the user, but a row with top 2 is left in place.
     */
    fun deleteBook(userId: Int, bookId: Int) {
        // Values are bound in the statement's placeholder order, bookId before userId, which is
        // not the method's parameter order.
        db.execute(deleteStatement, bookId, userId)
    }

    /**
     * Counts book rows only, so folder rows (bookId <= 0) are not counted.
     */
    @Query("select count(*) from book_shelf where userId=:userId and bookId > 0")
    abstract fun countBooks(userId: Int): Int?

    /** The highest shelf place in use, so a new book goes after it. */
    @Query("select ifnull(max(`order`), 0) from book_shelf where userId=:userId")
    abstract fun getFavoriteCount(userId: Int): Int

    /** The highest place inside folders in use. */
    @Query("select ifnull(max(orderFile), 0) from book_shelf where userId=:userId and bookId > 0")
    abstract fun getRecentCount(userId: Int): Int

    /**
     * Returns books and folders together, despite the name, with top 2 first, then 1, then 0, each
     * group in ascending order.
     */
    @Query("select * from book_shelf where userId=:userId order by top desc, `order` asc")
    abstract fun getBookShelfFolderBooksAll(userId: Int): List<BookShelfEntity>

    /**
     * These are the same rows as observeBooks, read once instead of as a stream.
     */
    @Query("select * from book_shelf where userId=:userId and bookId > 0 order by top desc, `order` asc")
    abstract fun getByUserId(userId: Int): List<BookShelfEntity>

    @Query("select * from book_shelf where userId=:userId and bookId > 0 order by top desc, `order` asc")
    abstract fun observeBooks(userId: Int): Observable<List<BookShelfEntity>>

    /**
     * Only books whose top value is in tops, so passing [1] gives the pinned books alone.
     */
    @Query("select * from book_shelf where userId=:userId and bookId > 0 and top in (:tops) order by top desc, `order` asc")
    abstract fun observeBooksByTop(userId: Int, tops: List<Int>): Observable<List<BookShelfEntity>>

    /**
     * Books outside any folder, that is, those with an empty folderName.
     */
    @Query("select * from book_shelf where userId=:userId and bookId > 0 and folderName = '' and top in (:tops) order by top desc, `order` asc")
    abstract fun observeTopLevelBooks(userId: Int, tops: List<Int>): Observable<List<BookShelfEntity>>

    /**
     * Books and folders alike, filtered only by top.
     */
    @Query("select * from book_shelf where userId=:userId and top in (:tops) order by top desc, `order` asc")
    abstract fun observeItemsByTop(userId: Int, tops: List<Int>): Observable<List<BookShelfEntity>>

    @Query("select * from book_shelf where userId=:userId order by top desc, `order` asc")
    abstract fun observeAll(userId: Int): Observable<List<BookShelfEntity>>

    /**
     * Folder rows only, with the default folder included.
     */
    @Query("select * from book_shelf where userId=:userId and bookId <= 0 order by top desc, `order` asc")
    abstract fun observeFolders(userId: Int): Observable<List<BookShelfEntity>>

    /**
     * Folders without the default one, since top 2 is excluded.
     */
    @Query("select * from book_shelf where userId=:userId and bookId <= 0 and top < 2 order by top desc, `order` asc")
    abstract fun observeOwnFolders(userId: Int): Observable<List<BookShelfEntity>>

    /**
     * Every folder of the user, plus the books filed under folderName.
     */
    @Query("select * from book_shelf where userId=:userId and (bookId <= 0 or folderName = :folderName) order by top desc, `order` asc")
    abstract fun observeFolderGroup(userId: Int, folderName: String): Observable<List<BookShelfEntity>>

    @Query("select * from book_shelf where userId=:userId and top == 2")
    abstract fun observeDefaultFolder(userId: Int): Observable<BookShelfEntity>

    /**
     * Returns null when the user has no default folder row.
     */
    @Query("select * from book_shelf where userId=:userId and top == 2 limit 1")
    abstract fun getDefaultFolder(userId: Int): BookShelfEntity?

    @Query("select * from book_shelf where userId=:userId and bookId <= 0")
    abstract fun getFolders(userId: Int): List<BookShelfEntity>

    /**
     * Returns null when the book is not on the user's shelf.
     */
    @Query("select * from book_shelf where userId=:userId and bookId=:bookId limit 1")
    abstract fun getBook(userId: Int, bookId: Int): BookShelfEntity?

    @Query("update book_shelf set folderName=:folderName where userId=:userId and bookId=:bookId")
    abstract fun moveToFolder(userId: Int, bookId: Int, folderName: String)

    /**
     * Clears all of the user's rows, the default folder included.
     */
    @Query("delete from book_shelf where userId=:userId")
    abstract fun deleteAll(userId: Int)

    /**
     * Returns the rowid of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(item: BookShelfEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(items: List<BookShelfEntity>)

    /** Observed changes of the whole shelf table, for the shared bookshelf stream. */
    @Query("select * from book_shelf where bookId > 0")
    abstract fun observeAllBooks(): io.reactivex.Flowable<List<BookShelfEntity>>

    /**
     * Runs SQL built by the caller, whose selected columns must map onto BookShelfEntity.
     */
    @RawQuery(observedEntities = [BookShelfEntity::class])
    abstract fun query(query: SupportSQLiteQuery): List<BookShelfEntity>
}
