package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Binds the device's push ids to the user. */
class BindAppIdWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // No push SDK is served, so there are no push app id and token for SystemDataRepository.bindAppId.
        return Result.success()
    }
}
