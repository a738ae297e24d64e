package androidx.work.impl.model

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The DAOs' reusable write statements (the user-action clear statements, the ad config delete),
 * under the name the shrinker gave them: [sql] is the statement, a = acquire, d = release.
 */
open class h(database: RoomDatabase, private val sql: String) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = sql

    fun a(): SupportSQLiteStatement = acquire()

    fun d(statement: SupportSQLiteStatement) = release(statement)
}
