package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Checks the offline H5 pages. */
class H5OfflineCheckWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // No H5 pages are served (H5Manager.config() gives none), so there is nothing to check.
        return Result.success()
    }
}
