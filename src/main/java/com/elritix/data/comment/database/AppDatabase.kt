package com.elritix.data.comment.database

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.CommentLikeDao
import entity.CommentLikeEntity

/** The comment database, `<package>.comment.db`: the user's comment likes. */
@Database(version = 1, exportSchema = false, entities = [CommentLikeEntity::class])
abstract class AppDatabase : RoomDatabase() {
    abstract fun commentLikeDao(): CommentLikeDao
}
