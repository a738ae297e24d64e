package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.BookDataRepository

/** Sends the books read since the last push to the cloud history, then clears the pending history ops. */
class BookHistoryPushWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val repository = BookDataRepository(StoreProvider.coreStore)
        val ops = repository.getReadHistory()
        if (ops.isEmpty() || StoreProvider.coreStore.getUserId() <= 0) return Result.success()
        repository.saveCloudHistory(ArrayList(ops.map { it.bookId.toString() })).blockingGet()
        repository.clearHistory()
        return Result.success()
    }
}
