package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elritix.data.SystemDataRepository
import com.evbetor.app.injection.StoreProvider
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/** Binds the device's push ids to the user. */
class BindAppIdWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // No push SDK is served, so the push app id and token are empty; the analytics id still binds.
        if (StoreProvider.coreStore.getUserId() > 0) {
            SystemDataRepository(StoreProvider.coreStore).bindAppId(null, SensorsDataAPI.sharedInstance().distinctId, null).blockingGet()
        }
        return Result.success()
    }
}
