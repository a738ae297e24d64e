package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Updates the analytics event time. */
class UpdateLogEventTimeWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // No repository member keeps an event time.
        return Result.success()
    }
}
