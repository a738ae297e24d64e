/*
 * Holds the reward screen's state. On creation it subscribes to the user repository and forwards
 * each user into userInfoSubject. reward() sends a reward request, and its outcome reaches
 * rewardResultSubject as success or failure. Every subscription is added to one
 * CompositeDisposable, which onCleared clears.
 */
package com.dalnetec.chk.app.ui.gift

import androidx.lifecycle.ViewModel
import androidx.work.impl.e_2
import com.elritix.data.Function1Adapter
import com.elritix.common.transform.CompletableTransformer
import com.elritix.data.ActionRunnable
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.domain.model.User
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.d_2
import io.reactivex.internal.operators.flowable.p_2
import resource.Resource

class RewardViewModel(
    val userId: Int,
    val bookRepo: BookDataRepository,
    userRepo: UserDataRepository
) : ViewModel() {

    val rewardResultSubject = e_2.k<Resource<*>>("create(...)")

    val userInfoSubject = e_2.k<User>("create(...)")

    val disposables = CompositeDisposable()

    init {
        // The subscription lasts as long as the view model, so each user the repository emits
        // updates userInfoSubject.
        disposables.add(
            p_2(
                userRepo.rxUser(),
                Function1Adapter<User, Unit>(11) { userInfoSubject.onNext(it) },
                Functions.emptyConsumer<Any?>(),
                Functions.EMPTY_ACTION
            ).subscribe()
        )
    }

    fun reward(rewardId: Int) {
        // On completion, ActionRunnable runs against the book repository before
        // RewardActionRunnable with kind 0 emits success. On error, Resource.fail carries the
        // throwable instead.
        CompletableTransformer.applySchedulers(d_2(bookRepo.store.remote.api.reward(userId, rewardId), 2))
            .doOnComplete(ActionRunnable(bookRepo, 2))
            .doOnComplete(RewardActionRunnable(this, 0))
            .doOnError(Function1Adapter<Throwable, Unit>(12) {
                rewardResultSubject.onNext(Resource.fail<Any>(it))
            }).subscribe()
            .apply { disposables.add(this) }
    }

    override fun onCleared() {
        // Disposes the user stream and any reward call still pending, so no result arrives after
        // the screen is gone.
        disposables.clear()
    }
}
