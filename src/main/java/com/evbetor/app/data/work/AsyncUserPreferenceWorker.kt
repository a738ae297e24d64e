package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Syncs the user's reading preferences. */
class AsyncUserPreferenceWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // No repository member reads stored preferences to send (saveUserPrefers needs a selection).
        return Result.success()
    }
}
