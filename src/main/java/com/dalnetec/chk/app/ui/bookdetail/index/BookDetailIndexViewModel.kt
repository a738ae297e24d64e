package com.dalnetec.chk.app.ui.bookdetail.index

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.internal.operators.single.d_2

/**
 * Five subjects and one disposable container are created once per view model, but only
 * catalogSubject is fed within this class.
 */
class BookDetailIndexViewModel(
    val bookId: Int,
    bookRepo: BookDataRepository,
    userRepo: UserDataRepository
) :
    BaseViewModel(0) {

    var isLoading = false
    val userRepository = userRepo
    val bookRepository = bookRepo
    val catalogSubject = e_2.k<Any>("create(...)")
    val bookSubject = e_2.k<Any>("create(...)")
    val rewardSubject = e_2.k<Any>("create(...)")
    val fansSubject = e_2.k<Any>("create(...)")
    val rankSubject = e_2.k<Any>("create(...)")
    val disposables = e_2.l<Any>("create(...)")

    /**
     * Every call subscribes again and registers that subscription through addDisposable. refresh
     * is passed unchanged to getBookExtensionAsync for this bookId.
     */
    fun observeCatalog(refresh: Boolean) {
        // Forward the loaded catalog, or its error, to catalogSubject
        addDisposable(
            d_2(
                d_2(
                    bookRepository.getBookExtensionAsync(bookId, refresh),
                    { catalogSubject.onNext(it) },
                    1
                ),
                { catalogSubject.onError(it) },
                0
            ).f()
        )
    }

}
