package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.BookDataRepository

/** Sends the pending shelf ops (the older shelf sync) to the server, then deletes them. */
class BookShelfOldPushWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val repository = BookDataRepository(StoreProvider.coreStore)
        val ops = repository.getShelf()
        if (ops.isEmpty() || StoreProvider.coreStore.getUserId() <= 0) return Result.success()
        // op 0 records an addition to the shelf, op 1 a removal (DatabaseStore.addShelfOp).
        val save = ops.filter { it.op == 0 }.map { it.bookId }.toIntArray()
        val delete = ops.filter { it.op == 1 }.map { it.bookId }.toIntArray()
        repository.pushCloudShelf(save, delete).blockingAwait()
        ops.forEach { repository.deleteShelfBook(it.bookId) }
        return Result.success()
    }
}
