/*
 * Reports a read count to the server, combining two stored progress rows, and fails early when
 * there is nothing to report.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import entity.ReadingProgress
import io.reactivex.Single
import java.util.NoSuchElementException
import java.util.concurrent.Callable

class ReadCountTask(
    val repository: BookDataRepository,
    val bookId: Int,
    val chapterCount: Int,
    val allowEmpty: Boolean
) : Callable<Any> {
    override fun call(): Any {
        val dao = (repository.coreStore.database.provider.instance as AppDatabase).readProgressDao()
        // The row stored under book id 0 for the same chapter count is added on top; a missing row
        // counts as 0.
        val current = dao.find(0, chapterCount)?.count ?: 0
        val next = dao.find(bookId, chapterCount)
            ?: ReadingProgress(chapterCount, bookId, 0, 0)
        // For example, a book row count of 3 plus 2 from the id-0 row reports 5.
        val time = next.copy(count = next.count + current).count
        // A total of 0 gives NoSuchElementException unless allowEmpty is set.
        return if (time > 0 || allowEmpty) {
            repository.coreStore.network.api.reportReadCount(time)
        } else Single.error<Any>(NoSuchElementException())
    }
}
