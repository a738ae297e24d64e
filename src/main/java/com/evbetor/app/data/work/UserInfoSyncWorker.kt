package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.UserDataRepository

/** Fetches the signed-in user's profile and stores it. */
class UserInfoSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // The IMMEDIATELY input asks for a sync now, which is what every run does.
        if (StoreProvider.coreStore.getUserId() > 0) {
            UserDataRepository(StoreProvider.coreStore).getUserInfo().blockingGet()
        }
        return Result.success()
    }
}
