/*
 * Fetches the genres for an optional section id from the repository and publishes each outcome,
 * wrapped as a Resource, on genreSubject.
 */
package com.dalnetec.chk.app.ui.genre

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.RecommendDataRepository
import io.reactivex.subjects.PublishSubject
import resource.ErrorState
import resource.Resource
import resource.SuccessState
import entity.GenreItem

class GenreViewModel(
    private val repository: RecommendDataRepository,
    private val genreId: Int?
) : BaseViewModel() {

    val genreSubject: PublishSubject<Resource<List<GenreItem>>> = PublishSubject.create()

    fun loadGenreList() {
        // onErrorReturn turns a failure into an ErrorState Resource with null data, so
        // genreSubject only ever receives onNext and keeps serving subscribers for later loads.
        add(repository.listGenres(genreId)
            .map { Resource(SuccessState, it) }
            .onErrorReturn { Resource(ErrorState(it), null) }
            .subscribe(genreSubject::onNext)
        )
    }
}
