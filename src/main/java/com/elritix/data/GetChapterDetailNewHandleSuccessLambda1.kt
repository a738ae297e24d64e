/*
 * Handles a chapter-detail response by its result. Success caches the chapter. Failure caches it
 * only under the shield rule and throws otherwise. Each cache write is followed by a change notice
 * on the repository's cached-chapter-ids key, always sent after the save.
 */
package com.elritix.data

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.FlowableCache
import com.elritix.data.network.model.ChapterDetailNewModel

class GetChapterDetailNewHandleSuccessLambda1(private  val shield: Boolean, private  val repository: BookDataRepository, private  val bookId: Int) : Function1<ChapterDetailNewModel, Any> {
    override fun invoke(it: ChapterDetailNewModel): Any {
        val result = it.result
        val detail = it.detail
        val balance = it.balance
        return if (result == 1) {
            // On success the balance syncs only for VIP chapters, while on failure it syncs
            // whenever a balance is present.
            if (detail.vip == 1) {
                if (balance != null) {
                    repository.userSession.database.setAccountShadowVip(balance.coin, balance.premium, balance.bonus)
                }
            }
            repository.userSession.cache.saveChapterDetail(bookId, detail)
            FlowableCache.notifyChanged(repository.cachedChapterIdsKey)
            Unit
        } else {
            if (balance != null) {
                repository.userSession.database.setAccountShadowVip(balance.coin, balance.premium, balance.bonus)
            }
            // with shield on, codes 9006 and 9008 still cache the returned chapter
            if (shield && (it.code == 9008 || it.code == 9006)) {
                repository.userSession.cache.saveChapterDetail(bookId, detail)
                FlowableCache.notifyChanged(repository.cachedChapterIdsKey)
                // Success returns Unit, but this path returns the response itself, code included.
                it
            } else {
                // Shield off, or any other code, raises the response code and message.
                throw ResolvedErrorException(it.code, it.message)
            }
        }
    }
}
