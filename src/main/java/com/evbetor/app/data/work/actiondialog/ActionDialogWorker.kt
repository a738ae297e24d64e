package com.evbetor.app.data.work.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.useraction.UserActionDialogDataRepository

/** Asks the server for the user-action dialogs again, after their stored show times were cleared. */
class ActionDialogWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result = try {
        UserActionDialogDataRepository(StoreProvider.userActionStore).getUserActionDialogData().blockingGet()
        Result.success()
    } catch (e: Exception) {
        Result.failure()
    }
}
