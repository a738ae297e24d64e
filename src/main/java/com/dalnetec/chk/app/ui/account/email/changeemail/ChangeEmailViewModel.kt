/*
 * Drives a change-email screen: it sends a verification code to a new address, runs a resend
 * countdown, and confirms the address with the code. Results, errors, the user info and the
 * countdown reach the screen through Rx subjects, and the screen step through a lifecycle value.
 * Each request swallows its own error after publishing it, so a failed call never ends a stream.
 * The countdown is held apart from the other subscriptions so that a resend to the same address
 * can check whether it is still running.
 */
package com.dalnetec.chk.app.ui.account.email.changeemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.d0_2

import ai.toApiError
import com.dalnetec.chk.app.ui.account.email.EmailState
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository

import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import jf.ActOperationSingle

import oe.Benefits
import model.UserInfo

import pe.AuthRepository
import pe.UserRepository

import com.evbetor.app.injection.Injection

class ChangeEmailViewModel(
    userDataRepository: UserDataRepository,
    authDataRepository: AuthDataRepository
) : ViewModel() {

    /**
     * Public because ChangeEmailDisposable3 reads it to reload the user info after a change.
     */
    val userRepository: UserRepository = userDataRepository
    private val authRepository: AuthRepository = authDataRepository

    private val disposables = io.reactivex.disposables.a_2()
    val userInfoSubject: io.reactivex.subjects.a_2<UserInfo> = io.reactivex.subjects.a_2()
    val codeSentSubject = io.reactivex.subjects.a_2<Boolean>()
    val changeEmailErrorSubject: PublishSubject<Benefits> = PublishSubject.create()
    val changeEmailResultSubject: io.reactivex.subjects.a_2<Benefits> = io.reactivex.subjects.a_2()
    val emailState = d0_2<EmailState>();

    /**
     * A null or disposed timer means a code may be sent again for lastEmail.
     */
    private var timerDisposable: LambdaSubscriber<*>? = null
    private var lastEmail: String = ""

    val countdownSubject = PublishSubject.create<Long>()

    /**
     * The user info is loaded once at creation, and the screen starts at email input.
     */
    init {
        disposables.b(
            userDataRepository.getUserInfo()
                .doOnSuccess {
                    userInfoSubject.onNext(it)
                }
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        )
        emailState.i(EmailState.INPUT_EMAIL)
    }

    // The screen reads the subjects and the state under these names.
    val timerSubject get() = countdownSubject
    val stateLiveData get() = emailState
    val state get() = emailState
    val userSubject get() = userInfoSubject
    val sendCodeSubject get() = codeSentSubject
    val verifyResultSubject get() = changeEmailResultSubject
    val errorSubject get() = changeEmailErrorSubject

    fun isResendAvailable(email: String) = checkAndCancelTimer(email)

    fun sendCode(email: String, type: String, again: Boolean) = sendChangeEmailCode(email, type, again)

    fun sendEmailCode(email: String, type: String, again: Boolean) = sendChangeEmailCode(email, type, again)

    /** Confirms the new [email] with its [code], then refreshes the user info. */
    fun changeEmail(email: String, code: String, codeType: String) {
        disposables.b(
            authRepository.setEmailCode(email, code, codeType)
                .map { Benefits() }
                .doOnSuccess(ChangeEmailDisposable1(this))
                .flatMap { ChangeEmailDisposable3(this)(it) }
                .doOnError(ChangeEmailDisposable2(this))
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        )
    }

    override fun onCleared() {
        // The timer is not in disposables, so it must be disposed on its own.
        timerDisposable?.dispose()
        disposables.dispose()
    }

    /**
     * For the same email, this returns null when no timer exists, false while one runs, and true
     * once it has ended. For a different email, it stops any timer and returns true.
     */
    fun checkAndCancelTimer(email: String): Boolean? {
        return if (email == lastEmail) {
            timerDisposable?.isDisposed
        } else {
            timerDisposable?.dispose()
            true
        }
    }

    /**
     * Sending goes ahead on true or null. A running timer for the same email skips the send and
     * only moves the screen on.
     */
    fun sendChangeEmailCode(email: String, type: String, again: Boolean) {
        if (checkAndCancelTimer(email) != false) {
            // Start a new countdown unless one for the same email is still running
            if (checkAndCancelTimer(email) != false) {
                lastEmail = email
                // Each tick becomes the remaining seconds as 60 - count, so count 0 shows 60.
                ActOperationSingle.e(61, TimeUnit.SECONDS)
                    .doOnNext { count ->
                        countdownSubject.onNext(60 - count)
                    }
                    .subscribe()
                    .also {
                        // The timer is kept so checkAndCancelTimer can read isDisposed.
                        timerDisposable = it as LambdaSubscriber<*>
                    }
            }
            authRepository.sendNoLoginCode(email, type)
                .doOnSuccess {
                    codeSentSubject.onNext(again)
                }
                .doOnError {
                    // Zeroing and stopping the timer lets an immediate retry to the same email
                    // send again.
                    countdownSubject.onNext(0L)
                    timerDisposable?.dispose()
                    // Any exCode from 400 to 499 is reported as 400, so 404 becomes 400. Other
                    // errors keep their own code.
                    changeEmailErrorSubject.onNext(Benefits(
                        if (it.toApiError().exCode in 400 until 500) 400 else it.toApiError().code,
                        it.toApiError().desc
                    ))
                }
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
                .also { disposables.b(it) }
        } else {
            // On a first send, the screen moves to code entry. A resend keeps the current step.
            if (again.not())
                emailState.i(EmailState.VERIFY_CODE)
        }
    }

    /**
     * Builds the view model with repositories from Injection, because its constructor takes
     * arguments.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ChangeEmailViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ChangeEmailViewModel(
                    Injection.provideUserRepository(),
                    Injection.provideAuthRepository()
                ) as T
            }
            // Any other requested class is rejected.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
