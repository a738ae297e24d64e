/*
 * Turns each offset pushed into loadMoreRequests into a StoreMoreItem emitted on results. Each
 * request fetches a store page from the repository, maps it to a success or an empty-first-page
 * item, turns a failure into an ErrorResult and publishes the item. The subscription is registered
 * through addDisposable.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

import credentials.ErrorResolver
import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.RecommendDataRepository
import model.RecommendBlock

class StoreMoreViewModel(
    val repo: RecommendDataRepository,
    val storeId: String
): BaseViewModel(1) {

    val results = androidx.work.impl.e_2.k<Any>("create(...)")
    val loadMoreRequests = androidx.work.impl.e_2.l<Any>("create(...)")

    init {
        // Runs once for each offset emitted by loadMoreRequests and returns a single-item source
        // built from the repository call.
        val requestPage = { offset: Int ->
            val page = repo.getBookStoreMore(storeId, 0, null)
            // A first page without any books is reported as its own item instead of a success
            val toItem: (RecommendBlock) -> StoreMoreItem = { block ->
                if (offset == 0 && block.books.isEmpty()) {
                    StoreMoreLoadingItem.LOADING
                } else {
                    SuccessResult(block)
                }
            }
            val mapped = io.reactivex.internal.operators.single.e_2(page, StoreMoreFunctionWrapper(0, toItem), 2)
            val toError: (Throwable) -> StoreMoreItem = { error ->
                ErrorResult(ErrorResolver.resolve(error).code, ErrorResolver.resolve(error).desc)
            }
            io.reactivex.internal.operators.single.h(mapped, StoreMoreFunctionWrapper(0, toError), null)
        }
        // The kind-3 wrapper is needed because requestPage returns a SingleSource, and kind 3 is
        // the one that casts to that type.
        val items = io.reactivex.internal.operators.observable.p_2(
            loadMoreRequests,
            StoreMoreFunctionWrapper(3, requestPage),
            1
        ).c(StoreMoreLoadingItem.ERROR)
        val publish: (StoreMoreItem) -> Unit = { results.onNext(it) }
        val d = io.reactivex.internal.operators.observable.k_2(
            items,
            StoreMoreFunctionWrapper(4, publish),
            io.reactivex.internal.functions.b_2.d,
            io.reactivex.internal.functions.b_2.c
        ).d()
        addDisposable(d)
    }
}
