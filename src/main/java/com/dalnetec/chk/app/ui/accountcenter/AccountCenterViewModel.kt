package com.dalnetec.chk.app.ui.accountcenter

import androidx.lifecycle.p1_2
import androidx.work.ExistingWorkPolicy
import androidx.work.workDataOf
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.a_2
import io.reactivex.internal.operators.completable.d_2
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
import model.ActOperationResult
import model.NotificationSettings as UserBadge
import com.elritix.domain.model.User

class AccountCenterViewModel(
    val repository: UserDataRepository,
    private val benefitsRepository: BenefitsDataRepository
) : p1_2() {

    val userInfoSubject: c_2<User> = c_2.create()
    val balanceSubject: f_2<Int> = f_2.create()
    val userBadgeSubject: c_2<UserBadge> = c_2.create()
    val actOperationSubject: c_2<ActOperationResult> = c_2.create()
    /**
     * Holds the user and balance subscriptions until onCleared.
     */
    private val disposables = a_2()

    init {
        // Start an immediate user info sync, replacing any pending one
        val data = workDataOf("IMMEDIATELY" to true)
        com.bumptech.glide.c_2.run {
            a.a(
                "UserInfoSyncWorker",
                ExistingWorkPolicy.REPLACE,
                c("UserInfoSyncWorker", data)
            ).o()
        }

        // Every user the repository emits is pushed to userInfoSubject.
        val userDisposable = repository.rxUser()
            .doOnNext { userInfoSubject.onNext(it) }
            .subscribe()
        disposables.b(userDisposable)

        // The balance value is only a trigger and is never read. Refreshes are skipped while the
        // user id is zero or less.
        val balanceDisposable = balanceSubject
            .filter {
                val userId = StoreProvider.getUserId()
                userId > 0
            }
            .flatMapCompletable { d_2(repository.updateUserBalance(), 3) }
            .subscribe()
        disposables.b(balanceDisposable)
    }

    fun requestUserBadge() {
        disposables.b(repository.getUserBadge().subscribe(RequestUserBadgeDisposable(this)::invoke, RequestActOperationSubscribeFunction2::invoke))
    }

    /** Flag 20 is the one the welfare screen asks for; the Me tab shows the same operations. */
    fun requestActOperation() {
        disposables.b(benefitsRepository.requestActOperation(20)
            .subscribe(RequestActOperationSubscribeFunction1(this)::invoke, RequestActOperationSubscribeFunction2::invoke))
    }

    override fun onCleared() {
        disposables.e()
    }
}
