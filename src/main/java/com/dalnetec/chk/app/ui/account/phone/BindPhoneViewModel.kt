/*
 * Runs the two network calls behind the bind-phone screen and reports their outcome through two
 * subjects that BindPhoneActivity subscribes to. Each call subscribes a
 * CallbackCompletableObserver: its error side pushes ErrorResolver's description to
 * messageSubject, and its completion side runs a BindPhoneAction. The same observer is then handed
 * to addDisposable.
 */
package com.dalnetec.chk.app.ui.account.phone

import com.dalnetec.chk.app.ui.BaseViewModel
import com.dalnetec.chk.app.ui.account.email.bindemail.Function1Consumer
import com.elritix.common.transform.TransformSchedulers
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.network.request.MobileModel
import credentials.ErrorResolver
import io.reactivex.internal.observers.CallbackCompletableObserver

class BindPhoneViewModel(
    val userRepository: UserDataRepository,
    val authRepository: AuthDataRepository
) : BaseViewModel(0) {

    val messageSubject = androidx.work.impl.e_2.k<Any>("create(...)")
    val successSubject = androidx.work.impl.e_2.k<Any>("create(...)")

    fun bind(phone: String, code: String) {
        val ignored = io.reactivex.internal.operators.completable.d_2(
            userRepository.store.remote.api.bindMobile(MobileModel(phone, code)), 2
        )
        val completable = TransformSchedulers.applyCompletable(ignored)
        // On completion, BindPhoneAction with SUCCESS emits on successSubject; on error, the
        // resolved description goes to messageSubject instead.
        val disposable = CallbackCompletableObserver(
            Function1Consumer(21) { e: Throwable ->
                messageSubject.onNext(ErrorResolver.resolve(e).desc)
            },
            BindPhoneAction(this, BindPhoneAction.SUCCESS)
        )
        completable.subscribe(disposable)
        addDisposable(disposable)
    }

    fun getCode(phone: String) {
        val completable = authRepository.sendMobileCode(phone)
        // Here completion runs the MESSAGE action, which emits a fixed text on messageSubject
        // rather than a success event.
        val disposable = CallbackCompletableObserver(
            Function1Consumer(22) { e: Throwable ->
                messageSubject.onNext(ErrorResolver.resolve(e).desc)
            },
            BindPhoneAction(this, BindPhoneAction.MESSAGE)
        )
        completable.subscribe(disposable)
        addDisposable(disposable)
    }
}
