/*
 * Requests pages of a genre list from the repository and emits a loading, success or error
 * resource through subject to whoever observes it, while page tracks the next page to ask for.
 */
package com.dalnetec.chk.app.ui.genre.list

import com.dalnetec.chk.app.ui.BaseViewModel
import resource.Resource as ComponentResource
import resource.LoadingState
import resource.SuccessState
import com.elritix.data.RecommendDataRepository

import io.reactivex.subjects.c_2

class GenreListViewModel(
    private val repository: RecommendDataRepository,
    private val mClassTd: String,
    private val mClassType: String
) : BaseViewModel() {

    var page = 0
    val subject = c_2.create<ComponentResource<*>>()

    fun requestGenreList(page: Int) {
        if (page == 0) {
            subject.onNext(ComponentResource(LoadingState, null))
        }
        val disposable = repository.getGenreList(mClassType, mClassTd, page, null, null, null)
            .map<ComponentResource<*>> { resource -> ComponentResource(SuccessState, resource) }
            .onErrorReturn(::exceptionToResourceState)
            .doOnSuccess { if (it.status is SuccessState) this.page = maxOf(page, 1) + 1; subject.onNext(it) }
            .subscribe()
        addDisposable(disposable)
    }
}
