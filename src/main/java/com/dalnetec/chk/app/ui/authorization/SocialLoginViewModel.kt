/*
 * Runs one social sign-in for each provider against AuthDataRepository and publishes each outcome
 * on subject. Every outcome is a Resource paired with a Boolean and the provider name. The
 * repository result is discarded: success becomes SuccessState with false, and any error becomes
 * ErrorState with null. Because errors are caught before subscribe, it needs no error handler.
 * Observers tell the providers apart only by the string, for example "weixin" for WeChat.
 */
package com.dalnetec.chk.app.ui.authorization

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.AuthDataRepository
import resource.ErrorState
import resource.Resource
import resource.SuccessState

class SocialLoginViewModel(repository: AuthDataRepository) : BaseViewModel(0) {

    val repository: AuthDataRepository

    // Emits the outcome of every social login attempt.
    val subject = androidx.work.impl.e_2.l<Any>("create(...)")

    init {
        this.repository = repository
    }

    /**
     * hasCheck is passed straight through to loginWithGoogle.
     */
    fun doGoogleLogin(token: String, hasCheck: Boolean) {
        val disposable = repository
            .loginWithGoogle(0, token, hasCheck)
            .map { Resource(SuccessState, Pair<Boolean?, String?>(false, "google")) }
            .onErrorReturn { Resource(ErrorState(it), Pair<Boolean?, String?>(null, "google")) }
            .doOnSuccess {
                subject
                    .onNext(it)
            }
            .subscribe()
        // Handing the disposable to BaseViewModel keeps the request tied to the view model's
        // lifetime.
        addDisposable(disposable)
    }

    fun doFacebookLogin(token: String) {
        val disposable = repository
            .loginWithFacebook(0, token)
            .map { Resource(SuccessState, Pair<Boolean?, String?>(false, "facebook")) }
            .onErrorReturn { Resource(ErrorState(it), Pair<Boolean?, String?>(null, "facebook")) }
            .doOnSuccess {
                subject
                    .onNext(it)
            }
            .subscribe()
        addDisposable(disposable)
    }

    /**
     * Line is the only provider whose call takes an extra leading argument, 1, before the 0.
     */
    fun doLineLogin(token: String) {
        val disposable = repository
            .loginWithLine(1, 0, token)
            .map { Resource(SuccessState, Pair<Boolean?, String?>(false, "line")) }
            .onErrorReturn { Resource(ErrorState(it), Pair<Boolean?, String?>(null, "line")) }
            .doOnSuccess {
                subject
                    .onNext(it)
            }
            .subscribe()
        addDisposable(disposable)
    }

    /**
     * This takes the authorization code delivered by WeChatLoginReceiver rather than a token.
     */
    fun doWeChatLogin(code: String) {
        val disposable = repository
            .loginWithWechat(0, code)
            .map { Resource(SuccessState, Pair<Boolean?, String?>(false, "weixin")) }
            .onErrorReturn { Resource(ErrorState(it), Pair<Boolean?, String?>(null, "weixin")) }
            .doOnSuccess {
                subject
                    .onNext(it)
            }
            .subscribe()
        addDisposable(disposable)
    }

}
