package com.evbetor.app.data.work.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.useraction.UserActionDialogDataRepository

/** Clears the stored show times of the user-action dialogs; all of them with clear_all. */
class ClearUserActionDialogDataWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        UserActionDialogDataRepository(StoreProvider.userActionStore).clearShowTimes(inputData.getBoolean("clear_all", false))
        return Result.success()
    }
}
