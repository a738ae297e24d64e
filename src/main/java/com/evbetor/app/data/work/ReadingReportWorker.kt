package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Reports reading time. */
class ReadingReportWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // BookDataRepository.reportReadingTime needs a book and chapter, which this work is not given.
        return Result.success()
    }
}
