/*
 * Fetches one book's reward ranking and the current user's info when the ViewModel is built, and
 * publishes them through BehaviorSubjects, which hand their latest value to observers that
 * subscribe later. userDataSubject carries the ranking's PageState, and statusSubject carries the
 * UserInfo.
 */
package com.dalnetec.chk.app.ui.bookdetail.topfans

import androidx.lifecycle.ViewModel
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.a_2
import io.reactivex.internal.operators.single.d_2
import io.reactivex.subjects.BehaviorSubject
import com.evbetor.app.common.config.PageState
import model.BookRewardList
import model.TopFanEntry
import model.UserInfo

class TopFansViewModel(
    private val bookId: Int,
    private val bookRepo: BookDataRepository,
    private val userRepo: UserDataRepository,
) : ViewModel() {
    private val disposables = a_2()

    val rewardListSubject = BehaviorSubject.create<List<TopFanEntry>>()
    val userDataSubject = BehaviorSubject.create<PageState>()
    val statusSubject = BehaviorSubject.create<UserInfo>()

    fun getUserData() {
        requestBookRewardList()
        val disposable = d_2(userRepo.getUserInfo(), { statusSubject.onNext(it as UserInfo) }, 1)
            .f()

        disposables.b(disposable)
    }

    /**
     * This block stays below the property declarations because Kotlin runs initializers in source
     * order. If it were moved higher, getUserData would reach disposables and the subjects before
     * they are set.
     */
    init {
        getUserData()
    }

    fun requestBookRewardList() {
        val bookReward = d_2(
            bookRepo.getBookRewardRanking(bookId),
            {
                // Entries map one to one: three reward entries give three TopFanEntry items and
                // COMPLETE, while an empty list gives EMPTY.
                val fans = (it as BookRewardList).list.map { r -> TopFanEntry(r.avatar, r.rank, r.nickname, r.userId) }
                rewardListSubject.onNext(fans)
                userDataSubject.onNext(if (fans.isEmpty()) PageState.EMPTY else PageState.COMPLETE)
            },
            1
        )
        val disposable = d_2(bookReward, { userDataSubject.onNext(PageState.ERROR) }, 0)
            .f()
        disposables.b(disposable)
    }

    public override fun onCleared() {
        disposables.e()
    }
}
