/*
 * Holds the end-page state for one book. fetchBook loads the book into bookSubject, and
 * fetchEndPageBook turns each page index pushed to stateSubject into a Resource on
 * endPageBookSubject. Praise results from EndPageClickListener arrive on priseMessageSubject. Both
 * fetches register their subscriptions through addDisposable.
 */
package com.dalnetec.chk.app.ui.reader.endpage

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookDataRepository
import com.elritix.data.RecommendDataRepository
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
import model.BookItem
import resource.Resource
import model.EndPageBook

class EndPageViewModel(val bookId: Int, val bookRepo: BookDataRepository, val recommendRepository: RecommendDataRepository) : BaseViewModel(0) {

    init {
        // this subject is created but never kept
        c_2<Any>()
    }

    val bookSubject: c_2<BookItem> = c_2()

    val endPageBookSubject: c_2<Resource<EndPageBook>> = c_2()

    val stateSubject: f_2<Any> = f_2()

    val priseMessageSubject: c_2<String> = c_2()

    /** Loads the finished book into bookSubject. */
    fun fetchBook() {
        // Failures are only printed, so bookSubject emits nothing when the load fails.
        addDisposable(bookRepo.getBookExtensionAsync(bookId, false)
            .subscribe({ EndPageViewModelFetchBookDisposable1(this)(it) }, { EndPageViewModelFetchBookDisposable2(it) }))
    }

    /** Loads the recommended book of each page index pushed to stateSubject. */
    fun fetchEndPageBook() {
        // Each value on stateSubject is cast to Int, so anything else pushed there fails the cast;
        // load errors, by contrast, come back as error Resources and do not end the stream.
        addDisposable(stateSubject
            .flatMapSingle { page -> FetchEndPageBookDisposable1(this)(page as Int) }
            .subscribe { EndPageViewModelFetchEndPageBookDisposable2(this)(it) })
    }
}
