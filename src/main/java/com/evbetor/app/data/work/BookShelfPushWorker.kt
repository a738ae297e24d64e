package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.BookShelfDataRepository

/** Syncs the local bookshelf up to the cloud for the sections in BookShelfPushWorkerSection. */
class BookShelfPushWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // The repository's push is reached through its sync, which pushes when the local shelf has
        // changes the cloud lacks.
        val section = inputData.getString("BookShelfPushWorkerSection") ?: "1,2"
        BookShelfDataRepository(StoreProvider.coreStore).pullCloudBookShelfAllWithResponse(section).blockingAwait()
        return Result.success()
    }
}
