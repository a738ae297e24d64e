package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Reports an ad conversion. */
class AdCovertWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Ads load nothing, and no repository member reports conversions.
        return Result.success()
    }
}
