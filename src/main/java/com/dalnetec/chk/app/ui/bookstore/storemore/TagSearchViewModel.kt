/*
 * Holds paged tag-search results and publishes them as Resource values on a BehaviorSubject, so a
 * late subscriber still receives the latest state. The first request runs as soon as the model is
 * constructed, and page counts the pages that have loaded successfully.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

import androidx.lifecycle.ViewModel
import com.elritix.data.search.SearchDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import resource.LoadingState
import resource.Resource

class TagSearchViewModel(
    private val repository: SearchDataRepository,
    val tag: String,
    private val pc: String?
) : ViewModel() {

    var page = 0

    private val disposables = CompositeDisposable()

    val results: BehaviorSubject<Resource<*>> = BehaviorSubject.create()

    val query: String = tag

    init {
        requestSearchResult(tag)
    }

    fun requestSearchResult(query: String) {
        if (page == 0) {
            results.onNext(Resource(LoadingState.LOADING, null))
        }
        // The repository page is one-based: page 0 asks for page 1, and after one success the next
        // call asks for page 2. A null or blank pc is sent as null.
        val searchBook = repository.searchByTags(query, page + 1, pc?.takeIf { it.isNotBlank() }?.toInt())
            .map { Resource(LoadingState.SUCCESS, it) }
            .onErrorReturn { Resource(LoadingState.ERROR, null) }
            .doOnSuccess { if (it.state is resource.SuccessState) page++; results.onNext(it) }
        disposables.add(searchBook.subscribe())
    }

    override fun onCleared() {
        disposables.clear()
    }
}
