/*
 * Runs the password-change and code-request calls for ChangePassActivity and reports the results
 * through subjects. successSubject carries a completed change; messageSubject carries the
 * code-sent text and every error description from ErrorResolver. userPhoneSubject is fed a
 * UserInfo by ChangePassViewModelRequestUserPhoneDisposable1. Each call subscribes a
 * CallbackCompletableObserver and passes it to addDisposable.
 */
package com.dalnetec.chk.app.ui.account.phone

import com.dalnetec.chk.app.ui.BaseViewModel
import com.dalnetec.chk.app.ui.account.email.bindemail.Function1Consumer
import com.elritix.common.transform.TransformSchedulers
import com.elritix.data.ActionRunnable as AuthDataAction
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.network.request.PasswordModel
import credentials.ErrorResolver
import io.reactivex.internal.observers.CallbackCompletableObserver

class ChangePassViewModel(
    userRepository: UserDataRepository,
    val authRepository: AuthDataRepository
) : BaseViewModel(0) {

    val messageSubject = androidx.work.impl.e_2.k<Any>("create(...)")
    val successSubject = androidx.work.impl.e_2.k<Any>("create(...)")
    val userPhoneSubject = androidx.work.impl.e_2.k<Any>("create(...)")

    fun changePass(phone: String, pass: String, code: String) {
        val ignored = io.reactivex.internal.operators.completable.d_2(
            authRepository.store.remote.api.changePassword(PasswordModel(phone, pass, code)), 2
        )
        // The request is chained with an AuthDataAction built on authRepository. It is then passed
        // through TransformSchedulers.applyCompletable and one more wrapper before it is
        // subscribed.
        val completable = ignored.d(AuthDataAction(authRepository, 1))
        val observed = io.reactivex.internal.operators.completable.e_2(
            TransformSchedulers.applyCompletable(completable), of.c_2.a(), 0
        )
        // ChangePassAction.SUCCESS emits on successSubject only after the whole chain completes,
        // and that event makes the activity dismiss its dialog and finish.
        val disposable = CallbackCompletableObserver(
            Function1Consumer(23) { e: Throwable ->
                messageSubject.onNext(ErrorResolver.resolve(e).desc)
            },
            ChangePassAction(this, ChangePassAction.SUCCESS)
        )
        observed.subscribe(disposable)
        addDisposable(disposable)
    }

    fun getCode(phone: String) {
        val completable = authRepository.sendMobileCode(phone)
        val disposable = CallbackCompletableObserver(
            Function1Consumer(24) { e: Throwable ->
                messageSubject.onNext(ErrorResolver.resolve(e).desc)
            },
            ChangePassAction(this, ChangePassAction.MESSAGE)
        )
        completable.subscribe(disposable)
        addDisposable(disposable)
    }

}
