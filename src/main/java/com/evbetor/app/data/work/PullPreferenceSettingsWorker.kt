/*
 * Runs on WorkManager's background thread: it reads the signed-in user's id and that user's cached
 * setting, then blocks until the server request for the setting completes. It always reports
 * success once that request returns.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.preference.PreferenceDataRepository

/** Pulls the user's preference and notification settings and caches them. */
class PullPreferenceSettingsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val userId = StoreProvider.coreStore.getUserId().toString()
        val repository = PreferenceDataRepository(StoreProvider.preferenceStore)
        val cached = repository.readCachedPreferenceSetting(userId)
        // The cached system-notification value goes along with the request; with nothing cached it
        // is the empty string. The returned value is not used here. An error from blockingGet is
        // thrown out of doWork instead of reaching the success line.
        repository.getPreferenceSetting(userId, cached?.systemNotification ?: "").blockingGet()
        return Result.success()
    }
}
