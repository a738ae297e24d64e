package com.dalnetec.chk.app.ui.account.email.bindemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s0_2
import com.dalnetec.chk.app.ui.account.email.EmailState
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.flowable.p_2
import io.reactivex.internal.subscribers.LambdaSubscriber
import jf.ActOperationSingle
import java.util.concurrent.TimeUnit
import ai.toApiError
import com.elritix.domain.model.User
import oe.Benefits

class BindOrLoginEmailViewModel(
    val userRepository: UserDataRepository,
    val authRepository: AuthDataRepository
) : ViewModel() {

    /**
     * Holds the 61-second countdown for lastEmail. Once it is disposed, a new code may be sent to
     * the same address.
     */
    var chronometerSubscription: io.reactivex.disposables.Disposable? = null

    val disposables = io.reactivex.disposables.a_2()

    val emailSubject: io.reactivex.subjects.c_2<Any> = androidx.work.impl.e_2.k("create(...)")
    val codeSubject: io.reactivex.subjects.c_2<Boolean> = androidx.work.impl.e_2.k("create(...)")
    val tickSubject: io.reactivex.subjects.f_2<Long> = androidx.work.impl.e_2.l("create(...)")
    val chronoSubject: io.reactivex.subjects.c_2<Benefits> = androidx.work.impl.e_2.k("create(...)")

    val state = s0_2<EmailState>()

    init {
        val user = userRepository.rxUser()
        disposables.b(p_2(user, requestUserInfo(this), b_2.d, b_2.c).f())
        state.i(EmailState.INPUT_EMAIL)
    }

    var lastEmail: String = ""

    val resultSubject: io.reactivex.subjects.f_2<Boolean> = androidx.work.impl.e_2.l("create(...)")

    // A code may be sent when the address changed or the countdown for the same address is over.
    fun shouldSendCode(email: String): Boolean? {
        return if (email == lastEmail) {
            val timerSubscription = chronometerSubscription
            timerSubscription?.isDisposed
        } else {
            // A different address cancels the old countdown, so it restarts for the new one.
            chronometerSubscription?.dispose()
            true
        }
    }

    fun sendBindEmailCode(email: String, type: String, fromResend: Boolean) {
        // null and true both allow sending. Only a countdown still running for the same address
        // blocks it.
        if (shouldSendCode(email) != false) {
            if (shouldSendCode(email) != false) {
                // Recording the address before starting the timer makes the next request for it
                // wait out the countdown.
                lastEmail = email
                chronometerSubscription = p_2(
                    ActOperationSingle.e(61L, TimeUnit.SECONDS),
                    Function1Consumer(5, startChronometer(this)),
                    b_2.d,
                    b_2.c
                ).f()
            }
            val request = authRepository.sendNoLoginCode(email, type)
            val withSuccess =
                io.reactivex.internal.operators.single.d_2(request, onSendCodeSuccess(this, fromResend), 1)
            val withError = io.reactivex.internal.operators.single.d_2(withSuccess, onSendCodeError(this), 0)
            val completable = io.reactivex.internal.operators.completable.d_2(withError, 2)
            disposables.b(io.reactivex.internal.operators.completable.d_2(completable, 3).f())
        } else if (!fromResend) {
            state.i(EmailState.VERIFY_CODE)
        }
    }

    /** Failures of bindEmail and emailCodeLogin, under the name their handlers use. */
    val errorSubject get() = chronoSubject

    /** Outcome of bindEmail and emailCodeLogin, under the name their handlers use. */
    val bindSuccessSubject get() = resultSubject

    /** Binds [email] to the signed-in account with its [code], then refreshes the user info. */
    fun bindEmail(email: String, code: String, type: String) {
        disposables.b(
            authRepository.setEmailCode(email, code, type)
                .map { Benefits() }
                .doOnSuccess(BindEmailSuccessHandler(this))
                .flatMap { BindEmailUserInfoMapper(this)(it) }
                .doOnError(BindEmailErrorHandler(this))
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        )
    }

    /** Signs in with [email] and the [code] sent to it. */
    fun emailCodeLogin(email: String, code: String) {
        disposables.b(
            authRepository.emailCodeLogin(0, email, code)
                .map { true }
                .doOnSuccess(EmailLoginSuccessHandler(this))
                .doOnError(EmailLoginErrorHandler(this))
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        )
    }

    override fun onCleared() {
        // Stops the countdown and the other subscriptions together with the view model.
        chronometerSubscription?.dispose()
        disposables.dispose()
    }
}

/** Keeps the signed-in user for the screen. */
fun requestUserInfo(vm: BindOrLoginEmailViewModel): (User) -> Unit = { vm.emailSubject.onNext(it) }

/** Each countdown tick shows 60 - count; the count runs 0..60. */
fun startChronometer(vm: BindOrLoginEmailViewModel): (Long) -> Unit = { vm.tickSubject.onNext(60 - it) }

/** The code went out; [fromResend] tells the screen to stay on the code step. */
fun onSendCodeSuccess(vm: BindOrLoginEmailViewModel, fromResend: Boolean): (Any) -> Unit =
    { vm.codeSubject.onNext(fromResend) }

/** Sending failed: the countdown stops so the same address may be tried again; 4xx errors count as 400. */
fun onSendCodeError(vm: BindOrLoginEmailViewModel): (Throwable) -> Unit = {
    vm.tickSubject.onNext(0L)
    vm.chronometerSubscription?.dispose()
    val error = it.toApiError()
    vm.chronoSubject.onNext(Benefits(if (error.exCode in 400 until 500) 400 else error.code, error.desc))
}
