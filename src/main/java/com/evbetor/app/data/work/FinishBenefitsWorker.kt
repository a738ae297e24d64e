/*
 * WorkManager job that reports the benefits task as finished, waiting on the repository call
 * before returning success.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.BenefitsDataRepository

/** Reports the signed-in user's benefits task (sharing) as finished. */
class FinishBenefitsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // A user id of 0 or less means no one is signed in, so nothing is reported.
        if (StoreProvider.coreStore.getUserId() > 0) {
            BenefitsDataRepository(StoreProvider.coreStore).finishBenefits().blockingGet()
        }
        return Result.success()
    }
}
