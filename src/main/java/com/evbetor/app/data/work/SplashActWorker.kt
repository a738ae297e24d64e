/*
 * Runs once on WorkManager's background thread and blocks on a single benefits request made
 * through the core store.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.BenefitsDataRepository

/** Requests the splash act operation. */
class SplashActWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // The returned value is dropped. Success is reported whenever the call returns without
        // throwing.
        BenefitsDataRepository(StoreProvider.coreStore).requestSplashActOperation().blockingGet()
        return Result.success()
    }
}
