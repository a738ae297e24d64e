package app.database.query

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import com.elritix.data.database.execute
import entity.LibraryEntity
import io.reactivex.Flowable

/** The `library` table: one row per user and book with favourite, position and auto-buy flag. */
@Dao
abstract class LibraryDao(@JvmField val roomDatabase: RoomDatabase) {

    val db: RoomDatabase get() = roomDatabase

    /** "update library set favorite = 1, favTime=? where bookId = ? and uid=?" */
    val favoriteStatement = BookShelfSqlQuery(roomDatabase, 9)

    /** "update library set favorite=0, favTime=0 where bookId=? and uid=?" */
    val removeFavoriteStatement = BookShelfSqlQuery(roomDatabase, 10)

    /** "update library set autoSubscribe=? where bookId=? and uid=?" */
    val autoSubscribeStatement = BookShelfSqlQuery(roomDatabase, 11)

    @Query("select * from library where uid=:uid and bookId=:bookId")
    abstract fun getBook(uid: Int, bookId: Int): LibraryEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: LibraryEntity)

    /** Marks the book a favourite again, keeping the given favTime. */
    fun updateFavorite(uid: Int, bookId: Int, favTime: Long) {
        roomDatabase.execute(favoriteStatement, favTime, bookId, uid)
    }

    @Query("select * from library where uid=:uid and autoSubscribe=1")
    abstract fun observeAutoSubscribe(uid: Int): Flowable<List<LibraryEntity>>

    @Query("update library set chapterId=:chapterId, readTime=:readTime where bookId=:bookId and uid=:uid")
    abstract fun updateLastRead(uid: Int, bookId: Int, chapterId: Int, readTime: Long): Int
}
