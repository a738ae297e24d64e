/*
 * Backs the book detail screen for one book id. Each request method starts one repository call for
 * bookId, wraps it with CallbackDispatcher handlers built with this view model, and registers the
 * resulting subscription through addDisposable from BaseViewModel. The subject fields hold the
 * streams the screen observes. The aliases at the bottom reach the same fields and chains under
 * the screen's names. The requests share only the constructor's repositories and bookId, so they
 * can run in any order.
 */
package com.dalnetec.chk.app.ui.bookdetail

import com.elritix.data.BookDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.UserDataRepository
import com.dalnetec.chk.app.ui.BaseViewModel
import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.flowable.p_2
import io.reactivex.internal.operators.single.d_2
import repository.BookRepositoryExt
import com.elritix.domain.model.Book
import com.elritix.domain.model.BookExtension
import com.elritix.domain.model.ChapterDetail
import com.elritix.domain.model.Recommend
import com.elritix.domain.model.RewardInfo
import model.BookItem
import resource.Resource
import resource.ResourceStatus

/**
 * bookId is fixed for the view model's life, and every request below reads it from here, as do the
 * shelf and library actions in SubscriptionHandler and ViewModelAction.
 */
class BookDetailViewModel(
    val bookId: Int,
    val bookRepo: BookDataRepository,
    val userRepo: UserDataRepository,
    val recommendRepo: RecommendDataRepository,
) : BaseViewModel(0) {

    val bookSubject = androidx.work.impl.e_2.k<Book>("create(...)")

    val extensionSubject = androidx.work.impl.e_2.k<BookExtension>("create(...)")

    val recommendSubject = androidx.work.impl.e_2.k<Recommend>("create(...)")

    val rewardSubject = androidx.work.impl.e_2.k<RewardInfo>("create(...)")

    /**
     * Typed Any. The share menu reads it with as? UserInfo, so a value of any other type becomes
     * null there.
     */
    val userSubject = androidx.work.impl.e_2.k<Any>("create(...)")

    val errorSubject = androidx.work.impl.e_2.l<ResourceStatus>("create(...)")

    init {
        io.reactivex.subjects.f_2<Any>()
        io.reactivex.subjects.f_2<Any>()
    }

    val pageSubject = io.reactivex.subjects.f_2<Resource<ChapterDetail>>()

    val commentSubject = androidx.work.impl.e_2.k<Any>("create(...)")

    /**
     * Asks for the chapters of bookId with the fixed arguments 0, false and 24, then wraps the
     * request with dispatcher kind 8 and then kind 9; only the outer chain is registered.
     */
    fun getChapter() {
        val chapters = BookRepositoryExt.getChapters(bookRepo, bookId, 0, false, 24)
        val withSuccess = d_2(chapters, CallbackDispatcher(8, BookDetailViewModelGetChapterDisposable1(this)), 1)
        addDisposable(
            d_2(withSuccess, CallbackDispatcher(9, BookDetailViewModelGetChapterDisposable2(this)), 0).f(),
        )
    }

    /**
     * Same two-layer shape as getChapter, over the book stream, with kinds 14 and then 15.
     */
    fun observerBook() {
        val book = BookRepositoryExt.getBook(bookRepo, bookId)
        val withSuccess = d_2(book, CallbackDispatcher(14, BookDetailViewModelObserverBookDisposable1(this)), 1)
        addDisposable(
            d_2(withSuccess, CallbackDispatcher(15, BookDetailViewModelObserverBookDisposable2(this)), 0).f(),
        )
    }

    /**
     * One p_2 layer with dispatcher kind 16, plus the same b_2 consumer and action pair that
     * requestUser passes.
     */
    fun observerBookExtension() {
        val bookId = bookId
        val extension = bookRepo.getBookExtension(bookId)
        val onNext = CallbackDispatcher(16, BookDetailViewModelObserverBookExtensionDisposable1(this))
        val consumer = b_2.d
        val action = b_2.c
        addDisposable(p_2(extension, onNext, consumer, action).f())
    }

    fun observerRecommend() {
        // The hot list comes as a titled book list; the screen shows it as a recommendation.
        val recommend = recommendRepo.getBookHotList(bookId, null).map { Recommend(it.books, it.title) }
        addDisposable(
            d_2(recommend, CallbackDispatcher(10, BookDetailViewModelObserverRecommendDisposable1(this)), 1).f(),
        )
    }

    fun requestRewardTopThree() {
        val reward = bookRepo.rewardTopThree(bookId)
        addDisposable(
            d_2(reward, CallbackDispatcher(13, BookDetailViewModelRequestRewardTopThreeObservable1(this)), 1).f(),
        )
    }

    /**
     * Two p_2 layers over the user stream, with kinds 11 and then 12, both reusing one consumer
     * and one action value; only the outer chain is registered.
     */
    fun requestUser() {
        val user = userRepo.rxUser()
        val onNext = CallbackDispatcher(11, BookDetailViewModelRequestUserDisposable1(this))
        val consumer = b_2.d
        val action = b_2.c
        val withUser = p_2(user, onNext, consumer, action)
        addDisposable(
            p_2(withUser, CallbackDispatcher(12, BookDetailViewModelRequestUserDisposable2(this)), consumer, action).f(),
        )
    }

    /** The loaded book as the list rows hold it (id, section, name), for the screen's handlers. */
    var bookItem: BookItem? = null

    // The streams the screen reads, under the names it reads them by.
    val book get() = bookSubject
    val bookExtension get() = extensionSubject
    val recommend get() = recommendSubject
    val rewardInfo get() = rewardSubject
    val bookError get() = errorSubject
    val chapterDetail get() = pageSubject
    val message = androidx.work.impl.e_2.l<String>("create(...)")

    /**
     * Each call builds and registers a new chain, and earlier chains stay registered, so repeated
     * calls add subscriptions rather than replace them.
     */
    fun requestBook() = observerBook()
    fun requestRecommend() = observerRecommend()
    fun requestBookExtension() = observerBookExtension()
    fun requestChapterDetail() = getChapter()
    fun requestRewardInfo() = requestRewardTopThree()

    /** The shelf rows are keyed by the user, so the user is (re)read with the shelf state. */
    fun requestShelfState() = requestUser()
}
