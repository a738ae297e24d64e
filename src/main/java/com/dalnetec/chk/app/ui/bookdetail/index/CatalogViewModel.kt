/*
 * Keeps a single book's catalog state in Rx subjects that the observer classes feed.
 * BehaviorSubjects replay the latest book, chapters, cached ids, subscription ids and user to late
 * subscribers; errors go through a PublishSubject, so only current subscribers see them.
 * loadCatalog fetches chapters for the fixed bookId and routes the result or failure into those
 * subjects.
 */
package com.dalnetec.chk.app.ui.bookdetail.index

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import credentials.resolveError
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import model.Book
import model.Chapter
import model.SubscriptionIds
import model.UserInfo
import resource.Resource
import resource.ResourceStatus as ResourceState

class CatalogViewModel(
    private val bookId: Int,
    bookRepository: BookDataRepository,
    userRepository: UserDataRepository
) : BaseViewModel() {

    private val bookRepository = bookRepository

    private val userRepository = userRepository

    val bookSubject: BehaviorSubject<Book> = BehaviorSubject.create()

    val chaptersSubject: BehaviorSubject<List<Chapter>> = BehaviorSubject.create()

    val cachedChapterIdsSubject: BehaviorSubject<Set<String>> = BehaviorSubject.create()

    val subscriptionIdsSubject: BehaviorSubject<SubscriptionIds> = BehaviorSubject.create()

    val userSubject: BehaviorSubject<UserInfo> = BehaviorSubject.create()

    val errorSubject: PublishSubject<Resource<Boolean>> = PublishSubject.create()

    var hasUser: Boolean = false

    /**
     * forceLoad comes from CatalogBookObserver; the resulting subscription is handed to
     * addDisposable.
     */
    fun loadCatalog(forceLoad: Boolean) {
        bookRepository.fetchChapterContent(bookId, forceLoad)
            .doOnSuccess { chaptersSubject.onNext(it) }
            .doOnError {
                // Failures become a Failure resource with null data, carrying the resolved code
                // and description.
                val code = it.resolveError().code
                val desc = it.resolveError().desc
                errorSubject.onNext(Resource(ResourceState.Failure(code, desc), null))
            }
            .subscribe()
            .let(::addDisposable)
    }
}
