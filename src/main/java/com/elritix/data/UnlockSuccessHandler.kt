/*
 * Handles a chapter unlock response; only when status is 1 does it update the local balance and,
 * unless notCache is set, cache the chapter.
 */
package com.elritix.data

import com.elritix.common.transform.FlowableCache
import com.elritix.data.network.model.ChapterDetailNewModel

internal class UnlockSuccessHandler(
    private val notCache: Boolean,
    private val repository: BookDataRepository,
    private val bookId: Int
) : (ChapterDetailNewModel) -> Unit {
    override fun invoke(it: ChapterDetailNewModel) {
        if (it.status == 1) {
            // A null balance skips only the balance update, and caching below still runs.
            it.balance?.let { sub ->
                repository.userSession.local.updateBalance(sub.coins, sub.premium, sub.vouchers)
            }
            if (!notCache) {
                repository.userSession.cache.saveChapter(bookId, it.chapter)
                // Signals cachedChapterIdsKey only after saveChapter, so the notification follows
                // the write.
                FlowableCache.notifyChanged(repository.cachedChapterIdsKey)
            }
        }
    }
}
