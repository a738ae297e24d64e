/*
 * Adapts wrapped lambdas, and for type 10 a BookStoreFragment, to the qf.g and qf.h interfaces,
 * with the type number picking what accept does. loadMoreRecommends builds the next-page request
 * from the fragment's adapter and view model, then routes the result through a type-5 instance
 * that wraps it in a Resource and a type-6 instance that hands it to the view model.
 */
package com.dalnetec.chk.app.ui.bookstore

import functions.ErrorMapper
import resource.Resource

class BookStoreCallback(
        private val consumeOrFun: Any,
        private val type: Int
) : qf.g<Any?>,
    qf.h<Any?, Any?> {
    // type selects which wrapped callback this instance stands for
    override fun accept(p0: Any?) {
        // Every type except 10 casts the wrapped object to a one-argument function and calls it
        // with p0, so such an instance must wrap a function.
        when (type) {
            0 -> (consumeOrFun as (Any?) -> Unit)(p0)
            1 -> (consumeOrFun as (Any?) -> Unit)(p0)
            2 -> (consumeOrFun as (Any?) -> Unit)(p0)
            4 -> (consumeOrFun as (Any?) -> Unit)(p0)
            6 -> (consumeOrFun as (Any?) -> Unit)(p0)
            7 -> (consumeOrFun as (Any?) -> Unit)(p0)
            8 -> (consumeOrFun as (Any?) -> Unit)(p0)
            10 -> loadMoreRecommends() // the footer asks for the next page
            else -> (consumeOrFun as (Any?) -> Unit)(p0)
        }
    }

    override fun apply(p0: Any?): Any? {
        return when (type) {
            // Both branches call the wrapped function and return its Resource, so the type has no
            // effect here.
            3 -> (consumeOrFun as (Any?) -> Resource<*>)(p0)
            else -> (consumeOrFun as (Any?) -> Resource<*>)(p0)
        }
    }

    fun loadMoreRecommends() {
        // Only valid when the wrapped object is a BookStoreFragment, and p0 is not used.
        val fragment = consumeOrFun as BookStoreFragment
        val viewModel = fragment.mViewModel
        val listAdapter = fragment.mLoadMoreAdapter
        // The request starts after the books already listed, so with 20 loaded books it asks from
        // index 20.
        val start = listAdapter.books.size
        val page = viewModel.page
        val recommendRequest = viewModel.storeRepository.fetchRecommends(start, page, "", null)
        // The type-5 callback wraps each fetched list as Resource(books).
        val mapped = io.reactivex.internal.operators.single.e_2(recommendRequest,
                BookStoreCallback({ books: Any? -> Resource(books) }, 5), 2)
        val recovered = io.reactivex.internal.operators.single.h(mapped, ErrorMapper(20), null)
        // The type-6 callback passes the outcome to onMoreRecommends, and the returned handle is
        // registered with the view model through addDisposable.
        viewModel.addDisposable(io.reactivex.internal.operators.single.d_2(recovered,
                BookStoreCallback({ resource: Any? -> viewModel.onMoreRecommends(resource) }, 6), 1).f())
    }
}
