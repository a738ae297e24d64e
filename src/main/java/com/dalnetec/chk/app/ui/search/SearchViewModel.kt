package com.dalnetec.chk.app.ui.search

import com.dalnetec.chk.app.ui.BaseViewModel
import com.dalnetec.chk.app.ui.payment.premium.PremiumCallbackHandler
import com.elritix.data.search.SearchDataRepository
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.internal.operators.single.SingleToObservable
import io.reactivex.Observable
import io.reactivex.internal.fuseable.FuseToObservable
import app.database.query.ActivityNavigator
import oe.SearchResult
import resource.Resource
import resource.SuccessState

class SearchViewModel(
    val repository: SearchDataRepository,
    val type: Int
) : BaseViewModel(0) {

    companion object {
        /** A search page as a successful result. */
        private val requestSearchResultMapper = { result: Any -> Resource(SuccessState, result) }

        /** After a page, the page the next load asks for (pages count from 1; 0 asks for the first); 0 after a failure. */
        private fun requestSearchResultHandler(viewModel: SearchViewModel) = { resource: Resource<*> ->
            viewModel.searchResultCount =
                if (resource.status is SuccessState) maxOf(viewModel.searchResultCount, 1) + 1 else 0
        }

        /** The books whose names match, out of a name search page. */
        private val searchBookByNameMapper = { result: Any -> (result as SearchResult<*>).list }

        /** Shows the matching names, unless the typed name has changed meanwhile. */
        private fun searchBookByNameHandler(viewModel: SearchViewModel, bookName: String) = { books: Any ->
            val typed = viewModel.keywordSubject.l()
            if (typed == null || typed == bookName) {
                viewModel.bookNameSubject.onNext(books)
            }
        }

        /**
         * Only builds and returns the stream, unlike searchBookByName. The caller subscribes and
         * owns disposal of the result.
         */
        fun requestSearchResult(
            viewModel: SearchViewModel,
            bookName: String,
            page: Int
        ): Observable<*> {
            // Every search from here asks for both values 1 and 2.
            val showGender = intArrayOf(1, 2)
            val source = viewModel.repository.searchBook(bookName, page, false, null, null, null, showGender)
            val mapped = io.reactivex.internal.operators.single.e_2(source, FunctionAdapter(4, requestSearchResultMapper), 2)
            // Errors from the search or the mapper become a value from PremiumCallbackHandler(5)
            // instead of reaching subscribers.
            val withFallback = SingleOnErrorReturn(mapped, PremiumCallbackHandler(5), null)
            val single = io.reactivex.internal.operators.single.d_2(withFallback, FunctionAdapter(13, requestSearchResultHandler(viewModel)), 1)
            // Use the fused conversion when the source supports it
            return if ((single as Any) is FuseToObservable<*>) {
                (single as FuseToObservable<*>).fuseToObservable()
            } else {
                SingleToObservable(single)
            }
        }
    }

    /**
     * Holds the latest searchBookByName subscription, so the next search can hand it to disposable
     * first.
     */
    var searchObserver: ConsumerSingleObserver<*>? = null

    @JvmField
    val keywordSubject = androidx.work.impl.e_2.k<Any>("create(...)")

    val resultSubject = androidx.work.impl.e_2.l<Any>("create(...)")

    @JvmField
    val bookNameSubject = androidx.work.impl.e_2.k<Any>("create(...)")

    val disposable = io.reactivex.disposables.a_2()

    var index = 0

    val hintSubject = androidx.work.impl.e_2.l<Any>("create(...)")

    /** Result pages of the keyword searches, and the search box placeholders. */
    @JvmField
    val searchResultSubject = androidx.work.impl.e_2.l<Any>("create(...)")
    val placeholderSubject get() = hintSubject

    /** The result page the next search asks for: 0 (the first) before any or after a failure. */
    var searchResultCount = 0

    /** The store section searched in (1 or 2). */
    val section get() = type

    val subListSubject = androidx.work.impl.e_2.l<Any>("create(...)")

    override fun onCleared() {
        super.onCleared()
        disposable.e()
    }

    /**
     * Logs the same event to both loggers, but the keyword itself is not included in either log
     * call.
     */
    fun submitSearch(
        keyword: String
    ) {
        keywordSubject.onNext(keyword)

        ActivityNavigator.mFbLogger.logEvent("fb_mobile_search")
        ActivityNavigator.mAnalytics.analytics.logEvent(null, "search")
    }

    /** Saves [keyword] in the search history and searches it. */
    fun recordSearch(keyword: String) {
        addDisposable(
            io.reactivex.Completable.fromAction(SearchTask(this, keyword, 0))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({}, { it.printStackTrace() })
        )
        // A new keyword starts again at its first page.
        searchResultCount = 0
        submitSearch(keyword)
    }

    fun searchBookByName(bookName: String) {
        // Only the newest search stays in searchObserver, and any earlier observer is passed to
        // disposable before the new search starts.
        if (searchObserver != null) {
            disposable.a(searchObserver!!)
        }
        val source = repository.searchBookByName(bookName)
        val mapped = io.reactivex.internal.operators.single.e_2(source, FunctionAdapter(18, searchBookByNameMapper), 2)
        val withFallback = SingleOnErrorReturn(mapped, PremiumCallbackHandler(6), null)
        val subscription = io.reactivex.internal.operators.single.d_2(withFallback, FunctionAdapter(5, searchBookByNameHandler(this, bookName)), 1).f()
        // Throws ClassCastException if the subscription is not a ConsumerSingleObserver.
        searchObserver = subscription as ConsumerSingleObserver<*>
        addDisposable(subscription)
    }
}
