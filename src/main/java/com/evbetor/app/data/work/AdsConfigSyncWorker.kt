package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.AdsDataRepository

/** Fetches the ad configs and stores them; without EXTRA_IGNORE_CACHE only when none were fetched yet. */
class AdsConfigSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val repository = AdsDataRepository(StoreProvider.coreStore)
        if (inputData.getBoolean("EXTRA_IGNORE_CACHE", false) || repository.getAdsConfigUpdateTime() == 0L) {
            repository.fetchAdsConfig().blockingGet()
        }
        return Result.success()
    }
}
