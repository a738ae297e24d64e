/*
 * Holds the nickname screen's state in three subjects: nickSubject keeps the latest User from the
 * repository, nickResult receives names to submit, and messages reports each update's outcome.
 * requestUser feeds nickSubject, and observerUpdateNick must be called before submissions are
 * handled; both register their subscriptions through addDisposable.
 */
package com.dalnetec.chk.app.ui.accountcenter.nickname

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.common.transform.CompletableTransformer
import com.elritix.data.NickUpdateTask
import com.elritix.data.UserDataRepository
import credentials.ErrorResolver
import resource.Resource as ComponentResource
import resource.EmptyState
import resource.ErrorState
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.elritix.domain.model.User

class NickViewModel(
    val repository: UserDataRepository
) : BaseViewModel() {

    val nickSubject: BehaviorSubject<User> = BehaviorSubject.create()
    /**
     * Names pushed before observerUpdateNick subscribes are dropped.
     */
    val nickResult: PublishSubject<String> = PublishSubject.create()
    val messages: PublishSubject<ComponentResource<*>> = PublishSubject.create()

    fun requestUser() {
        val disposable = repository.rxUser()
            .doOnNext { nickSubject.onNext(it) }
            .subscribe()
        addDisposable(disposable)
    }

    fun observerUpdateNick() {
        // flatMapCompletable does not wait for earlier updates to finish, so two quick submissions
        // both call updateNick. NickUpdateTask runs on remote success, before the success message.
        val disposable = nickResult.flatMapCompletable {
            CompletableTransformer.applySchedulers(
                repository.store.remote.service.updateNick(it)
                    .ignoreElement()
                    .doOnComplete(NickUpdateTask(repository, it))
            )
                .doOnComplete { messages.onNext(ComponentResource(EmptyState, null)) }
                .doOnError { error ->
                    val resolved = ErrorResolver.resolve(error)
                    // Only the resolved code is taken from ErrorResolver; the description comes
                    // from the raw error.
                    messages.onNext(ComponentResource(ErrorState(resolved.code, e_2.q("desc", error)), null))
                }
                // errors are reported through messages, so the nick stream keeps running
                .onErrorComplete()
        }.subscribe()
        addDisposable(disposable)
    }
}
