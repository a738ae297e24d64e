package com.dalnetec.chk.app.ui.bookdetail.topfans

import androidx.lifecycle.ViewModel
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.a_2
import io.reactivex.internal.operators.single.d_2
import io.reactivex.subjects.BehaviorSubject

/**
 * Constructing this view model starts both requests: init calls getUserData, which also calls
 * requestBookRewardList.
 */
class TopFansViewModel(
    private val bookId: Int,
    private val bookRepo: BookDataRepository,
    private val userRepo: UserDataRepository,
) : ViewModel() {
    private val disposables = a_2()

    val rewardListSubject = BehaviorSubject.create<Any>()
    val userDataSubject = BehaviorSubject.create<Any>()
    val statusSubject = BehaviorSubject.create<Any>()

    fun getUserData() {
        requestBookRewardList()
        val disposable = d_2(userRepo.userInfo, { userDataSubject.onNext(it) }, 1)
            .f()

        disposables.b(disposable)
    }

    /**
     * This init must stay below the property declarations. Kotlin runs initializers in order, so
     * moving it up would run getUserData while disposables and the subjects are still null.
     */
    init {
        getUserData()
    }

    fun requestBookRewardList() {
        val bookReward = d_2(
            bookRepo.getBookRewardRanking(bookId),
            { rewardListSubject.onNext(it) },
            1
        )
        val disposable = d_2(bookReward, { statusSubject.onNext(it) }, 0)
            .f()
        // Each subscription is added to disposables so that onCleared can reach it.
        disposables.b(disposable)
    }

    override fun onCleared() {
        disposables.e()
    }
}
