/*
 * Runs on WorkManager's background thread: it reads the signed-in user's id and that user's cached
 * setting, then blocks while the three cached fields are sent back to the server for that user.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.preference.PreferenceDataRepository

/** Pushes the user's cached preference and notification settings to the server. */
class PushPreferenceSettingsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val userId = StoreProvider.coreStore.getUserId().toString()
        val repository = PreferenceDataRepository(StoreProvider.preferenceStore)
        // With no cached setting there is nothing to send, so the work ends as a success without
        // any request.
        val cached = repository.readCachedPreferenceSetting(userId) ?: return Result.success()
        // The preferences, notification and frequency values go out exactly as cached. The
        // blocking call keeps the worker running until the save finishes or throws.
        repository.savePreferenceSetting(cached.preferences, cached.systemNotification, cached.frequency, userId).blockingGet()
        return Result.success()
    }
}
