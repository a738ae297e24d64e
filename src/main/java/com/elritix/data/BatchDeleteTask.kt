/*
 * Clears the signed-in user's stored entries for the given ids within one book, after cancelling
 * the pending balance refresh.
 */
package com.elritix.data

import io.reactivex.functions.Action

class BatchDeleteTask(
    val repository: BookDataRepository,
    val bookId: Int,
    val ids: IntArray
) : Action {

    override fun run() {
        repository.coreStore.cancelBalanceRefresh()
        repository.coreStore.database.deleteByIds(ids, repository.coreStore.userId, bookId)
    }
}
