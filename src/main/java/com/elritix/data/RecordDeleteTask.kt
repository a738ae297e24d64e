/*
 * Deletes a book's stored data in one of two ways. Mode 0 cancels the balance refresh and goes
 * through the database store's own helper. Any other mode runs two prepared Room delete statements
 * in turn: first the book's records, then the user's progress.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import dao.RecordDao_Impl
import io.reactivex.functions.Action

class RecordDeleteTask(
    val repository: BookDataRepository,
    val bookId: Int,
    val mode: Int
) : Action {

    override fun run() {
        // Only 0 selects the helper path; every other value, negative included, takes the
        // direct-statement path.
        when (mode) {
            0 -> {
                repository.coreStore.cancelBalanceRefresh()
                repository.coreStore.database.deleteByBook(repository.coreStore.userId, bookId)
            }
            else -> {
                val coreStore = repository.coreStore
                val databaseStore = coreStore.database
                val userId = coreStore.userId
                val appDatabase = databaseStore.provider.instance as AppDatabase
                val id = bookId.toLong()

                // Delete the book's records
                val recordDao = appDatabase.recordDao() as RecordDao_Impl
                val recordDb = recordDao.db
                // Room throws here when called inside a suspending transaction, before any
                // statement is acquired.
                recordDb.assertNotSuspendingTransaction()
                val recordDelete = recordDao.deleteStatement
                // The statement is pooled by the DAO, so the outer finally must release it even
                // when the delete throws.
                val recordStatement = recordDelete.acquire()
                // Parameter 1 is the book id, widened to long.
                recordStatement.bindLong(1, id)
                try {
                    recordDb.beginTransaction()
                    try {
                        recordStatement.executeUpdateDelete()
                        // Without this flag, endTransaction rolls the delete back.
                        recordDb.setTransactionSuccessful()
                    } finally {
                        recordDb.endTransaction()
                    }
                } finally {
                    recordDelete.release(recordStatement)
                }

                // Delete the user's progress for the book
                val progressDao = appDatabase.progressDao()
                val progressDb = progressDao.db
                progressDb.assertNotSuspendingTransaction()
                val progressDelete = progressDao.deleteStatement
                val progressStatement = progressDelete.acquire()
                progressStatement.bindLong(1, id)
                // Parameter 2 restricts the delete to the current user.
                progressStatement.bindLong(2, userId.toLong())
                try {
                    progressDb.beginTransaction()
                    try {
                        progressStatement.executeUpdateDelete()
                        progressDb.setTransactionSuccessful()
                    } finally {
                        progressDb.endTransaction()
                    }
                } finally {
                    progressDelete.release(progressStatement)
                }
            }
        }
    }
}
