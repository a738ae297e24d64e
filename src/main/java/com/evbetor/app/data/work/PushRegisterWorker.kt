package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Registers the device for push messages. */
class PushRegisterWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // No push SDK is served, so there is no push registration to make.
        return Result.success()
    }
}
