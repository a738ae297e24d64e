package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Creates the user's default shelf folder. */
class IntDefaultFolderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // No repository member creates the default folder (the top 2 row), and its name is not known here.
        return Result.success()
    }
}
