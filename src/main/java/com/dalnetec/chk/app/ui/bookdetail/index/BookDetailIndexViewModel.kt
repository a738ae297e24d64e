package com.dalnetec.chk.app.ui.bookdetail.index

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import com.evbetor.app.injection.StoreProvider
import io.reactivex.internal.operators.single.d_2
import model.Chapter

/**
 * Five subjects and one disposable container are created once per view model, but only
 * catalogSubject is fed within this class.
 */
class BookDetailIndexViewModel(
    @JvmField val bookId: Int,
    bookRepo: BookDataRepository,
    userRepo: UserDataRepository
) :
    BaseViewModel(0) {

    var isLoading = false

    val isLoggedIn: Boolean get() = StoreProvider.getUserId() > 0
    @JvmField val userRepository = userRepo
    @JvmField val bookRepository = bookRepo
    @JvmField val catalogSubject = e_2.k<Any>("create(...)")
    @JvmField val bookSubject = e_2.k<Any>("create(...)")
    @JvmField val rewardSubject = e_2.k<Any>("create(...)")
    @JvmField val fansSubject = e_2.k<Any>("create(...)")
    val rankSubject = e_2.k<Any>("create(...)")
    val disposables = e_2.l<Any>("create(...)")

    /**
     * Every call subscribes again and registers that subscription through addDisposable. refresh
     * is passed unchanged to getBookExtensionAsync for this bookId.
     */
    fun observeCatalog(refresh: Boolean) {
        // Forward the loaded catalog to catalogSubject; a failed load leaves it open for the next one
        addDisposable(
            d_2(
                d_2(
                    bookRepository.getBookExtensionAsync(bookId, refresh),
                    { catalogSubject.onNext(it) },
                    1
                ),
                { Unit },
                0
            ).f()
        )
    }

    /** Pull-to-refresh reloads the book and its chapters. */
    fun refresh(force: Boolean) {
        observeCatalog(force)
        loadChapters(force)
    }

    /** Set once any signed-in user is emitted. */
    var hasUser = false

    private var chapters: List<Chapter> = emptyList()

    val onUser: (Any?) -> Any? = { hasUser = true; Unit }

    /** The book goes to catalogSubject, then its chapters load. */
    val onBook: (Any?) -> Any? = { book ->
        catalogSubject.onNext(book!!)
        loadChapters(false)
    }

    /** Downloaded chapter ids, as the strings the catalog adapter matches. */
    val onCachedChapterIds: (Any?) -> Any? = { ids ->
        rewardSubject.onNext((ids as Set<*>).map { it.toString() }.toSet())
    }

    val onSubscriptionIds: (Any?) -> Any? = { fansSubject.onNext(it!!) }

    /**
     * Each emission is a fresh copy, since the screen reverses it in place. A failure emits the
     * chapters already shown, which ends the refresh.
     */
    fun loadChapters(force: Boolean) {
        addDisposable(
            bookRepository.fetchChapterContent(bookId, force).subscribe(
                { chapters = it; bookSubject.onNext(ArrayList(it)) },
                { bookSubject.onNext(ArrayList(chapters)) }
            )
        )
    }
}
