package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.BookDataRepository

/** Pulls the first page of the signed-in user's cloud reading history into the local history, so reading progress follows other devices. */
class UpdateHistoryProgressWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Guests have no cloud history.
        if (StoreProvider.coreStore.getUserId() > 0) {
            BookDataRepository(StoreProvider.coreStore).pullCloudHistory(1, "", "").blockingGet()
        }
        return Result.success()
    }
}
