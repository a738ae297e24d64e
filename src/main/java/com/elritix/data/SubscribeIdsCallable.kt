/*
 * Emits the ids of the chapters a user owns in one book, or an entire-book marker. A blocking
 * one-row query first checks whether the `entire` flag is set for the current user and book. Based
 * on that flag, the method returns a flowable over either the `entire` column or the `chapterId`
 * column of the same rows. The two results are mapped by different adapters.
 */
package com.elritix.data

import android.database.Cursor
import androidx.room.d0_2
import androidx.room.y_2
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import dao.SubscribeQueryCallable
import io.reactivex.internal.operators.flowable.k0_2
import java.util.concurrent.Callable
import roomutil.QueryUtil

class SubscribeIdsCallable(val repository: BookDataRepository, val bookId: Int) : Callable<Any> {

    override fun call(): Any {
        val store = repository.coreStore
        val database = store.database
        val userId = store.getUserId()
        val subscribeDao = (database.holder.instance as AppDatabase).subscribeDao()
        // The 2 is the number of bound arguments. Binding indices start at 1, so index 1 is userId
        // and index 2 is bookId.
        val query = y_2.c(2, "select entire from subscribe where userId=? and bookId=? limit 1")
        query.E(1, userId.toLong())
        val bookIdValue = bookId.toLong()
        query.E(2, bookIdValue)
        val roomDatabase = subscribeDao.db as AppDatabase_Impl
        roomDatabase.assertNotSuspendingTransaction()
        // Whether the whole book is subscribed rather than single chapters
        var isEntire = false
        val cursor: Cursor = QueryUtil.query(roomDatabase, query, false)
        try {
            // A missing row, or an `entire` value of 0, leaves the book treated as
            // chapter-by-chapter.
            if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                isEntire = true
            }
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cursor.close()
            query.d()
        }
        val currentStore = repository.coreStore
        // The user id is read again here, so both queries use the id current at this moment.
        return if (isEntire) {
            val listDatabase = currentStore.database
            val listUserId = currentStore.getUserId()
            val listDao = (listDatabase.holder.instance as AppDatabase).subscribeDao()
            // This query has no limit, so the flowable sees every matching row. The "subscribe"
            // array names the table the source is tied to.
            val listQuery = y_2.c(2, "select entire from subscribe where userId=? and bookId=?")
            listQuery.E(1, listUserId.toLong())
            listQuery.E(2, bookIdValue)
            val tables = arrayOf("subscribe")
            val callable = SubscribeQueryCallable(listDao, listQuery, 1)
            val source = d0_2.a(listDao.db as AppDatabase_Impl, tables, callable)
            k0_2(source, FunctionAdapter(15, SubscribedIdsMapper), 1)
        } else {
            val listDatabase = currentStore.database
            val listUserId = currentStore.getUserId()
            val listDao = (listDatabase.holder.instance as AppDatabase).subscribeDao()
            val listQuery = y_2.c(2, "select chapterId from subscribe where userId=? and bookId=?")
            listQuery.E(1, listUserId.toLong())
            listQuery.E(2, bookIdValue)
            val tables = arrayOf("subscribe")
            val callable = SubscribeQueryCallable(listDao, listQuery, 0)
            val source = d0_2.a(listDao.db as AppDatabase_Impl, tables, callable)
            k0_2(source, FunctionAdapter(16, ChapterIdsMapper), 1)
        }
    }
}
