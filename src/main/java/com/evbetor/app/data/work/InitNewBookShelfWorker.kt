package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.RecommendDataRepository

/** First run: fills the book library (the newer shelf) with the server's starter books. */
class InitNewBookShelfWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        RecommendDataRepository(StoreProvider.coreStore).initBookLibrary().blockingAwait()
        return Result.success()
    }
}
