/*
 * Reads and stores cached books by bookId through Room-generated queries, and writing a book whose
 * key is already stored overwrites that row.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import vd.BookEntity

/** The `book` table: books cached from the server. */
@Dao
abstract class BookDao(val db: RoomDatabase) {

    /**
     * Returns null when no book with that id is cached.
     */
    @Query("select * from book where bookId=:bookId")
    abstract fun getBook(bookId: Int): BookEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(book: BookEntity)

    /**
     * Rows whose key is already stored replace the old ones, so this adds nothing twice.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(books: List<BookEntity>)
}
