package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.RecommendDataRepository

/** Fetches the splash recommendation and caches it for the next start. */
class SplashFetchWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        RecommendDataRepository(StoreProvider.coreStore).fetchSplashRecommend().blockingAwait()
        return Result.success()
    }
}
