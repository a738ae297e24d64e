package com.dalnetec.chk.app.ui

import androidx.lifecycle.ViewModel
import credentials.ErrorResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import resource.ErrorState
import resource.Resource

/**
 * Holds a view model's subscriptions and disposes them when it is cleared. The Int constructor
 * argument is only a marker of the original build; it changes nothing.
 */
abstract class BaseViewModel() : ViewModel() {

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int) : this()

    private val subscriptions = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        subscriptions.add(disposable)
    }

    fun add(disposable: Disposable) = addDisposable(disposable)

    fun track(disposable: Disposable) = addDisposable(disposable)

    /** Disposes every subscription held so far; later ones can still be added. */
    fun clear() = subscriptions.clear()

    fun dispose() = clear()

    fun clearDisposables() = clear()

    fun cancelRequest() = clear()

    fun cancelRequests() = clear()

    open fun release() = clear()

    public override fun onCleared() {
        super.onCleared()
        release()
    }

    /** An error as a Resource with the resolved code and description and no data. */
    fun exceptionToResourceState(e: Throwable): Resource<*> {
        val error = ErrorResolver.resolve(e)
        return Resource<Any>(ErrorState(error.code, error.desc), null)
    }
}
