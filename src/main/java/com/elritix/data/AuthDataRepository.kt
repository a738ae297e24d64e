/*
 * Signs users in through social platforms or an email code, and sends verification codes, through
 * the core store's network API. Each login asks the API for an auth response and runs
 * syncLoginData with that response's token and uid. Only once that completes does it emit the
 * response, save it into the core store and map it to the domain Auth. syncLoginData sets the
 * network auth token and, for auth types 1 and 2, runs a one-time per-user data sync guarded by a
 * cache flag.
 */
package com.elritix.data

import com.elritix.common.transform.applyCompletableScheduler
import com.elritix.common.transform.applyScheduler
import com.elritix.domain.model.Auth
import io.reactivex.Completable
import io.reactivex.Single

class AuthDataRepository(val coreStore: CoreStore) {

    /** The core store under the name view models and workers read it by. */
    val store: CoreStore get() = coreStore

    /** The core store under the name the login savers read it by. */
    val dataSource: CoreStore get() = coreStore

    /**
     * The flatMap holds back the response until the sync completes, so a failed sync fails the
     * login and saveAuth never runs.
     */
    fun loginWithWechat(authType: Int, code: String): Single<Auth> {
        return coreStore.network.api.snsLogin(mapOf("sns_platform" to "weixin", "code" to code))
            .flatMap { syncLoginData(this, authType, it.token, it.uid).toSingleDefault(it) }
            .doOnSuccess { coreStore.saveAuth(it) }
            .compose(applyScheduler())
            .map { it.toDomain() }
    }

    /**
     * useIDToken picks which request key carries the value: true sends it as id_token, false as
     * code.
     */
    fun loginWithGoogle(authType: Int, code: String, useIDToken: Boolean): Single<Auth> {
        return coreStore.network.api.snsLogin(
            mapOf(
                "sns_platform" to "google",
                (if (useIDToken) "id_token" else "code") to code
            )
        )
            .flatMap { syncLoginData(this, authType, it.token, it.uid).toSingleDefault(it) }
            .doOnSuccess { coreStore.saveAuth(it) }
            .compose(applyScheduler())
            .map { it.toDomain() }
    }

    fun loginWithFacebook(authType: Int, code: String): Single<Auth> {
        return coreStore.network.api.snsLogin(mapOf("sns_platform" to "facebook", "access_token" to code))
            .flatMap { syncLoginData(this, authType, it.token, it.uid).toSingleDefault(it) }
            .doOnSuccess { coreStore.saveAuth(it) }
            .compose(applyScheduler())
            .map { it.toDomain() }
    }

    /**
     * autoRegister goes to the API as its decimal string, for example 1 becomes "1".
     */
    fun loginWithLine(autoRegister: Int, authType: Int, code: String): Single<Auth> {
        return coreStore.network.api.snsLogin(
            mapOf(
                "sns_platform" to "line",
                "access_token" to code,
                "auto_register" to autoRegister.toString()
            )
        )
            .flatMap { syncLoginData(this, authType, it.token, it.uid).toSingleDefault(it) }
            .doOnSuccess { coreStore.saveAuth(it) }
            .compose(applyScheduler())
            .map { it.toDomain() }
    }

    /**
     * Same sync-then-save chain as the social logins, but the credentials go to the email-code
     * endpoint.
     */
    fun emailCodeLogin(authType: Int, email: String, emailCode: String): Single<Auth> {
        return coreStore.network.api.loginWithEmailCode(email, emailCode)
            .flatMap { syncLoginData(this, authType, it.token, it.uid).toSingleDefault(it) }
            .doOnSuccess { coreStore.saveAuth(it) }
            .compose(applyScheduler())
            .map { it.toDomain() }
    }

    /**
     * The response body is dropped, so callers only learn success or failure.
     */
    fun sendMobileCode(mobile: String): Completable {
        return coreStore.network.api.sendMobileCode(mobile)
            .ignoreElement()
            .compose(applyCompletableScheduler())
    }

    fun setEmailCode(email: String, emailCode: String, type: String): Single<Any> {
        return coreStore.network.api.setEmailCode(email, emailCode, type)
            .map { it.toDomain() }
            .compose(applyScheduler())
    }

    fun sendNoLoginCode(email: String, type: String): Single<Any> {
        return coreStore.network.api.sendNoLoginCode(email, type)
            .map { it.toDomain() }
            .compose(applyScheduler())
    }

    companion object {
        /**
         * The token is set and the cache flag is read when this method is called, not when the
         * returned Completable is subscribed; only the sync request itself is deferred. An
         * authType other than 1 or 2 sets no token and returns an already complete Completable.
         */
        @JvmStatic
        fun syncLoginData(dataRepository: AuthDataRepository, authType: Int, authorization: String, userId: Int): Completable {
            with(dataRepository.coreStore) {
                var completable: Completable = Completable.complete()
                when (authType) {
                    1 -> {
                        network.setAuthToken(authorization)
                        // The flag defaults to true, so a user not seen before is synced. It is
                        // cleared only after the sync request succeeds, so a failed sync is tried
                        // again on the next login. For userId 7 the key is
                        // save_user_migrationData:7.
                        cache.getBoolean("save_user_migrationData:$userId", true)
                            .takeIf { it }
                            ?.run {
                                completable = network.api.syncUserLoginData()
                                    .doOnSuccess { dataRepository.coreStore.cache.putBoolean("save_user_migrationData:$userId", false) }
                                    .ignoreElement()
                            }
                    }
                    2 -> {
                        network.setAuthToken(authorization)
                        // Same as type 1 but with its own per-user flag, so this sync and the type
                        // 1 sync are tracked separately.
                        cache.getBoolean("save_user_migrationData_FM:$userId", true)
                            .takeIf { it }
                            ?.run {
                                completable = network.api.syncFmBookData()
                                    .doOnSuccess { dataRepository.coreStore.cache.putBoolean("save_user_migrationData_FM:$userId", false) }
                                    .ignoreElement()
                            }
                    }
                }
                return completable
            }
        }
    }
}
