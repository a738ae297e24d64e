package com.evbetor.app.service

import com.elritix.data.BookDataRepository
import com.elritix.data.ChapterDetailTask
import com.evbetor.app.injection.StoreProvider
import io.reactivex.Single
import java.io.IOException

/**
 * Downloads the chapters of one book: the free ones for a lite download, every chapter for a full
 * one. Chapters the server refuses (locked, not bought) are skipped. Each chapter fetched is
 * recorded as cached, so the catalog shows it as downloaded.
 */
class BookDownloadTask(
    private val service: BookDownloadService,
    private val bookId: Int,
    private val name: String,
    private val full: Boolean
) : Runnable {

    override fun run() {
        service.currentBookId = bookId
        service.downloadState = 1
        val coreStore = StoreProvider.coreStore
        val repository = BookDataRepository(coreStore)
        service.downloadState = try {
            val chapters = coreStore.network.api.getBookCatalog(bookId, 0, null).blockingGet().chapters
            for (chapter in chapters) {
                if (!full && chapter.vip != 0) continue
                try {
                    val task = ChapterDetailTask(repository, bookId, chapter.id, false, false, false, "", true)
                    (task.call() as Single<*>).blockingGet()
                    coreStore.database.saveCachedChapter(bookId, chapter.id)
                } catch (e: Exception) {
                    // A refused chapter does not stop the others; a lost connection or a shutdown does.
                    if (Thread.currentThread().isInterrupted || e is InterruptedException || e.cause is InterruptedException ||
                        e is IOException || e.cause is IOException
                    ) throw e
                }
            }
            2
        } catch (e: Exception) {
            3
        }
    }
}
