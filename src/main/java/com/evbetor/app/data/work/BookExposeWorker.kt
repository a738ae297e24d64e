package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Reports books shown on screen. */
class BookExposeWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // No repository member reports book exposures.
        return Result.success()
    }
}
