/*
 * WorkManager job that adds one book to the default library, blocking on the repository call
 * before returning.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.BookShelfDataRepository

/** Adds the book in the book_id input to the default shelf folder. */
class AddToBookShelfWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val bookId = inputData.getInt("book_id", 0)
        // A missing book_id reads as 0, so the worker then returns success without doing anything.
        if (bookId > 0) {
            BookShelfDataRepository(StoreProvider.coreStore).addToDefaultLibrary(bookId).blockingAwait()
        }
        return Result.success()
    }
}
