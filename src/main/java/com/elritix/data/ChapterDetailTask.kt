/*
 * Builds the chapter-detail request for one chapter of a book: reads the chapter's stored JSON
 * from that book's chapter store, keyed by chapter id, and decodes it with a Moshi adapter. It
 * then returns either a Single over the cached model or a network fetch whose success handler runs
 * before mapping to the domain. The result is typed Any, so callers must cast it back to a Single.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ChapterDetailModelJsonAdapter
import io.reactivex.Single
import java.util.concurrent.Callable

class ChapterDetailTask(
    val repository: BookDataRepository,
    val bookId: Int,
    val chapterId: Int,
    val onlyUnpaid: Boolean,
    val isAudio: Boolean,
    val isFull: Boolean,
    val type: String,
    val isDownload: Boolean
) : Callable<Any> {

    override fun call(): Any {
        val cache = repository.coreStore.cache.instance as CacheClient
        // A missing entry yields null, which leaves data null and forces the network branch.
        val storeCache = CacheClient.openChapterStore(bookId).decodeString(chapterId.toString())
        val data = storeCache?.let { ChapterDetailModelJsonAdapter(cache.moshi()).fromJson(it) }
        // One handler instance is shared by both network branches, so every fetched chapter goes
        // through the same success step.
        val success = GetChapterDetailNewHandleSuccessLambda1(isDownload, repository, bookId)

        // Use the cached chapter unless it is missing, locked while only unpaid ones are wanted, or has no content
        return if (data != null && (!onlyUnpaid || data.status != 1)) {
            // A cached record without content still counts as a cache miss and is refetched.
            if (data.content == null) {
                repository.coreStore.network.getChapterNew(isAudio, type, isFull, bookId, chapterId)
                    .doOnSuccess { success(it) }
                    .map { it.toDomain() }
            } else {
                Single.just(data).map { it.toDomain() }
            }
        } else {
            repository.coreStore.network.getChapterNew(isAudio, type, isFull, bookId, chapterId)
                .doOnSuccess { success(it) }
                .map { it.toDomain() }
        }
    }
}
