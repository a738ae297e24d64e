/*
 * Stores and reads vip_chapter rows through Room: insert writes one row, and getByBook returns a
 * user's rows for one book.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import entity.VipChapterEntity

/** The `vip_chapter` table. */
@Dao
abstract class VipChapterDao(val db: RoomDatabase) {

    /**
     * A row whose key already exists replaces the old one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(chapter: VipChapterEntity)

    @Query("select * from vip_chapter where userId=:userId and bookId=:bookId")
    abstract fun getByBook(userId: Int, bookId: Int): List<VipChapterEntity>
}
