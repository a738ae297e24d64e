/*
 * Exposes the account-binding flow as three streams: accountsSubject carries the bound accounts,
 * and bindResults and unbindResults carry the outcome of each bind or unbind. Each method runs a
 * repository call, wraps its outcome in a Resource, and pushes it onto the matching stream. Each
 * subscription is handed to addDisposable.
 */
package com.dalnetec.chk.app.ui.account.bind

import credentials.ErrorResolver as ErrorParser
import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.PublishSubject
import resource.Resource
import resource.ResourceStatus
import oe.BindAccount
import pe.UserRepository

class BindViewModel(userDataRepository: UserDataRepository) : BaseViewModel(0) {

    private val repository: UserRepository = userDataRepository

    val accountsSubject = io.reactivex.subjects.a_2<Resource<BindAccount>>()

    val unbindResults = PublishSubject.create<Resource<String>>()

    val bindResults = PublishSubject.create<Resource<String>>()

    /**
     * Fetches bound accounts; refreshBindAccounts runs the same pipeline, so both feed
     * accountsSubject.
     */
    fun requestBindMessage() {
        addDisposable(
            repository.bindAccount()
                .map { Resource(ResourceStatus.Success, it) }
                .onErrorReturn {
                    // Converting the error into an Error Resource ends the stream normally, so
                    // observers get a value instead of a failure.
                    Resource(ResourceStatus.Error(ErrorParser.parse(it).code, ErrorParser.parse(it).desc), null)
                }
                .doOnSuccess { accountsSubject.onNext(it) }
                .subscribe()
        )
    }

    fun doBindAccount(platform: String, token: String) {
        // Loading is pushed before the call is subscribed, so observers see it ahead of Success or
        // Error.
        bindResults.onNext(Resource(ResourceStatus.Loading, null))
        addDisposable(
            repository.bindSnsAccount(platform, token)
                .doOnError {
                    bindResults.onNext(
                        Resource(ResourceStatus.Error(ErrorParser.parse(it).code, ErrorParser.parse(it).desc), null)
                    )
                }
                .doOnComplete { bindResults.onNext(Resource(ResourceStatus.Success, null)) }
                .subscribe()
        )
    }

    fun refreshBindAccounts() {
        addDisposable(
            repository.bindAccount()
                .map { Resource(ResourceStatus.Success, it) }
                .onErrorReturn {
                    Resource(ResourceStatus.Error(ErrorParser.parse(it).code, ErrorParser.parse(it).desc), null)
                }
                .doOnSuccess { accountsSubject.onNext(it) }
                .subscribe()
        )
    }

    /**
     * Alias that forwards straight to unbindPlatform.
     */
    fun unbind(sns: String) = unbindPlatform(sns)

    fun unbindPlatform(platform: String) {
        // Same Loading-then-result order as doBindAccount, but on unbindResults.
        unbindResults.onNext(Resource(ResourceStatus.Loading, null))
        addDisposable(
            repository.unbindUserSns(platform)
                .doOnError {
                    unbindResults.onNext(
                        Resource(ResourceStatus.Error(ErrorParser.parse(it).code, ErrorParser.parse(it).desc), null)
                    )
                }
                .doOnComplete { unbindResults.onNext(Resource(ResourceStatus.Success, null)) }
                .subscribe()
        )
    }
}
