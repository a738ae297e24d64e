/*
 * Background work that uploads the reading position of one chapter for the signed-in user. It
 * reads the chapter id from the input data and looks up the user's token. Only when a token exists
 * does it load the stored history and post it as a read log, blocking until the call finishes.
 * Missing input or a failed upload ends in failure, while no token or an unread history ends in
 * success.
 */
package com.evbetor.app.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider as RepositoryProvider
import com.elritix.data.UserDataRepository
import com.elritix.data.BookDataRepository
import com.elritix.data.network.model.ReadLogModel
import io.reactivex.Completable

class PostHistoryWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // Since -1 is both the default and the sentinel, a caller passing id -1 is treated as
        // missing.
        val chapterId = inputData.getInt("id", -1)

        if (chapterId == -1) {
            return Result.failure()
        }

        val dataRepository = RepositoryProvider.bookRepository()
        val authRepository = RepositoryProvider.userRepository() as UserDataRepository

        // The token only decides whether to upload; it is not passed to the call below.
        val token = authRepository
            .store
            .local
            .databaseHolder
            .database
            .userDao()
            .getCurrentUser()
            ?.token

        if (token != null) {
            val repository = dataRepository as BookDataRepository
            val store = repository.store
            val history = store.local.getBookHistory(store.userId(), chapterId)
            // Nothing to upload when no chapter has been read yet
            val completable: Completable = if (history.chapterId <= 0) {
                Completable.complete()
            } else {
                repository.store.remote.api
                    .saveReadLog(
                        ReadLogModel(
                            history.bookId,
                            history.chapterId,
                            history.chapterTitle,
                            history.position,
                            history.readTime.toInt()
                        )
                    )
                    .ignoreElement()
            }
            // On a Completable, blockingGet returns the error rather than throwing it, and null on
            // completion.
            val e: Throwable? =
                completable
                    .blockingGet()
            if (e != null) {
                return Result.failure()
            }
        }

        return Result.success()
    }
}
