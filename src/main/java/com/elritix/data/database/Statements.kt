package com.elritix.data.database

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Runs a shared update/delete statement in a transaction, binding args in order (Int, Long,
 * Boolean as 0/1, String, null). Returns the number of rows changed.
 */
fun RoomDatabase.execute(statement: SharedSQLiteStatement, vararg args: Any?): Int {
    assertNotSuspendingTransaction()
    val stmt = statement.acquire()
    args.forEachIndexed { i, arg ->
        when (arg) {
            null -> stmt.bindNull(i + 1)
            is Boolean -> stmt.bindLong(i + 1, if (arg) 1L else 0L)
            is Number -> stmt.bindLong(i + 1, arg.toLong())
            else -> stmt.bindString(i + 1, arg.toString())
        }
    }
    try {
        beginTransaction()
        try {
            val changed = stmt.executeUpdateDelete()
            setTransactionSuccessful()
            return changed
        } finally {
            endTransaction()
        }
    } finally {
        statement.release(stmt)
    }
}

/** A shared statement for SQL that no first-commit statement class holds. */
class SqlStatement(database: RoomDatabase, private val sql: String) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = sql
}
