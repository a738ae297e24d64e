/*
 * Looks up and stores comment likes by id, and storing a like whose id already exists replaces it.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import entity.CommentLikeEntity

/** The `comment_like` table of the comment database. */
@Dao
abstract class CommentLikeDao(val database: RoomDatabase) {

    /**
     * Returns null when that id has no stored like.
     */
    @Query("select * from comment_like where id=:id")
    abstract fun find(id: Int): CommentLikeEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(like: CommentLikeEntity)
}
