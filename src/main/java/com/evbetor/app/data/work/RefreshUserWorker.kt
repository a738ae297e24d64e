/*
 * Background work that asks the user repository for account info and reports success only when a
 * non-null account comes back.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider as RepositoryProvider
import com.elritix.data.UserDataRepository
import kotlinx.coroutines.coroutineScope

class RefreshUserWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val dataRepository = RepositoryProvider.userRepository() as UserDataRepository

        // Blocks the worker thread until the source yields, so a null account turns into failure
        // below.
        val account = dataRepository.getUserInfo().blockingGet()

        if (account != null) {
            Result.success()
        } else {
            Result.failure()
        }
    }
}
