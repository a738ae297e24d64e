/*
 * Finds and saves read_progress rows by book and chapter count, and saving over an existing key
 * replaces the row.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import entity.ReadingProgress

/** The `read_progress` table: counts of chapters read. */
@Dao
abstract class ReadProgressDao(val db: RoomDatabase) {

    /**
     * Matches only an exact chapterCount, so a book stored under another count gives null.
     */
    @Query("select * from read_progress where bookId=:bookId and chapterCount=:chapterCount")
    abstract fun find(bookId: Int, chapterCount: Int): ReadingProgress?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(progress: ReadingProgress)
}
