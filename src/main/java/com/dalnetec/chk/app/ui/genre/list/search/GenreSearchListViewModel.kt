/*
 * Loads one page of genre search results from the repository, choosing the query by type, and
 * pushes each wrapped outcome into results for the screen to observe. Callers pass a list offset,
 * which becomes a page number, and each request is registered through addDisposable.
 */
package com.dalnetec.chk.app.ui.genre.list.search

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.search.SearchDataRepository
import functions.ErrorMapper
import io.reactivex.subjects.c_2
import resource.ErrorState
import resource.Resource
import resource.SuccessState

class GenreSearchListViewModel(
    private val search: SearchDataRepository,
    private val type: String,
    private val genreId: Int?
) :BaseViewModel(0) {

    val results: c_2<Resource<*>> = c_2.create()

    // Failed requests are turned into a result by ErrorMapper instead of reaching the error callback.
    fun loadList(start: Int) {
        // The offset becomes a 1-based page of 15 items: start 0 gives page 1, start 30 gives page
        // 3. A type other than the three listed issues no request.
        when (type) {
            "hot" -> addDisposable(search.searchHotBook(start / 15 + 1, genreId).map { Resource(SuccessState, it) }
                .onErrorReturn { Resource<Any>(ErrorState(it), null) }.subscribe(
                    { results.onNext(it) },
                    { it.printStackTrace() }))
            "done" -> addDisposable(search.searchCompletingBook(start / 15 + 1, genreId, null, null).map { Resource(SuccessState, it) }
                .onErrorReturn { Resource<Any>(ErrorState(it), null) }.subscribe(
                    { results.onNext(it) },
                    { it.printStackTrace() }))
            "free" -> addDisposable(search.searchFreeBook(start / 15 + 1, genreId).map { Resource(SuccessState, it) }
                .onErrorReturn { Resource<Any>(ErrorState(it), null) }.subscribe(
                    { results.onNext(it) },
                    { it.printStackTrace() }))
        }
    }
}
