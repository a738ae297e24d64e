package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository

/** Syncs the cloud bookshelf (books and folders) with the local one: the pull stores the cloud shelf and pushes the local shelf back when it has changes. */
class BookshelfPullWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // The pull does nothing for guests. Both sections are synced, as BookShelfPushWorker's are.
        BookShelfDataRepository(StoreProvider.coreStore).pullCloudBookShelfAllWithResponse("1,2").blockingAwait()
        // The shelf page's books (the library) pull the cloud shelf too, sending the shelf ops not yet sent.
        val books = BookDataRepository(StoreProvider.coreStore)
        if (StoreProvider.coreStore.getUserId() > 0) {
            val ops = books.getShelf()
            books.pullCloudShelf(ops.filter { it.op == 0 }.map { it.bookId }.toIntArray(), ops.filter { it.op == 1 }.map { it.bookId }.toIntArray()).blockingGet()
            ops.forEach { books.deleteShelfBook(it.bookId) }
        }
        return Result.success()
    }
}
