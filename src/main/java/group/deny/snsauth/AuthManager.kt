/*
 * Starts one social login per call and passes its outcome to the caller's lambdas. login picks the
 * provider from the AuthType and launches it through the lazily created AuthFragment, which hosts
 * the dialogs, activity results and the AuthViewModel. Every outcome arrives as an AuthResult in
 * the view model's LiveData, whether it is posted at once for a missing id or later by a provider
 * flow. login then registers a single observer that sends each result to onSuccess, onError,
 * onFailure or onCancel, and clears the value after handling it.
 */
package group.deny.snsauth

import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import com.facebook.AccessToken
import com.facebook.internal.l0_2
import com.facebook.login.LoginManager
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

/**
 * 登录业务管理器
 */
class AuthManager(internal val host: FragmentManager, sdkConfig: AuthConfig) {

    private val appId = sdkConfig.appId
    private val appSecret = sdkConfig.appSecret

    /**
     * Created on first access and then reused, so every login call and the observer below share
     * one fragment and one view model.
     */
    private val mAuthFragment by lazy { createAuthFragment(this) }
    fun getAuthFragment(): AuthFragment = mAuthFragment

    /**
     * Callbacks get the provider's data map or an integer code, plus the AuthType; an outcome
     * whose lambda is null is simply dropped.
     */
    var onSuccess: ((Map<String, String>, AuthType) -> Unit)? = null
    var onError: ((Int, AuthType) -> Unit)? = null
    var onFailure: ((Int, AuthType) -> Unit)? = null
    var onCancel: ((Int, AuthType) -> Unit)? = null
    /**
     * These delegate to the on-properties themselves, so assigning success or onSuccess sets the
     * same lambda.
     */
    var success by ::onSuccess
    var failure by ::onFailure
    var cancel by ::onCancel

    /**
     * AuthType values not matched below launch nothing, but the observer is still registered.
     */
    fun login(type: AuthType) {
        with(getAuthFragment()) {
            when (type) {
                AuthType.AUTH_TYPE_GOOGLE -> {
                    val googleClientId = this.googleClientId
                    // A null or empty id skips the provider entirely and reports AuthFailure 12501
                    // through the view model instead.
                    if (!googleClientId.isNullOrEmpty()) {
                        // 230815045: minimum required Google Play services version
                        val available = b7.c_2.d.c(requireContext(), 230815045) == 0
                        if (!available) {
                            AlertDialog.Builder(requireContext())
                                .setTitle(getString(R.string.update_dialog_title))
                                .setMessage(getString(R.string.update_dialog_message))
                                .setPositiveButton(
                                    getString(R.string.update_button_positive),
                                    UpdateDialogClickListener(this, 0)
                                )
                                .setNegativeButton(
                                    getString(R.string.update_button_negative),
                                    UpdateDialogClickListener(this, 1)
                                )
                                .setOnCancelListener(UpdateDialogCancelListener(this))
                                .create()
                                .show()
                        } else {
                            // available is always true on this branch, so login receives true here
                            // and never false.
                            googleLoginManager.login(available)
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Empty google client Id or No google auth sdk!",
                            Toast.LENGTH_SHORT
                        ).show()
                        getAuthViewModel().addCallback(AuthFailure(12501, AuthType.AUTH_TYPE_GOOGLE))
                    }
                }

                AuthType.AUTH_TYPE_LINE -> {
                    val lineChannelId = this.lineChannelId
                    if (!lineChannelId.isNullOrEmpty()) {
                        val params = LineAuthenticationParams.Builder()
                            .scopes(listOf(tb.j_2.c, tb.j_2.d))
                            .build()
                        val intent = LineLoginApi.getLoginIntent(requireContext(), lineChannelId, params)
                        // The LINE result comes back to this fragment's onActivityResult under
                        // request code 2022.
                        startActivityForResult(intent, 2022)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Empty Line Channel Id",
                            Toast.LENGTH_SHORT
                        ).show()
                        getAuthViewModel().addCallback(AuthFailure(1001, AuthType.AUTH_TYPE_LINE))
                    }
                }

                AuthType.AUTH_TYPE_FACEBOOK -> {
                    // 已有未过期的登录时先退出
                    val token = AccessToken.getCurrentAccessToken()
                    if (token != null && !token.isExpired) {
                        LoginManager.getInstance().logOut()
                    }
                    l0_2.d(requireContext())
                    LoginManager.getInstance()
                        .logInWithReadPermissions(this, listOf("email", "public_profile"))
                    onFacebookLoginStarted()
                }

                AuthType.AUTH_TYPE_TWITTER -> {
                    loginWithTwitter()
                }

                else -> {
                }
            }
        }

        // 注册观察者
        val authResult = getAuthFragment().getAuthViewModel().getAuthResult()
        // Removing earlier observers first keeps repeated login calls from piling up observers
        // that would each fire the callbacks for a single result.
        authResult.removeObservers(getAuthFragment())
        // Registering after the dispatch still catches early results, because postValue applies
        // later on the main thread and LiveData hands its latest value to a newly active observer;
        // when onError is unset, an AuthError falls back to onFailure.
        authResult.observe(getAuthFragment()) {
            // 登录完成后，将数据回调给使用方
            when (it) {
                is AuthSuccess -> onSuccess?.invoke(it.first, it.second)
                is AuthError -> (onError ?: onFailure)?.invoke(it.first, it.second)
                is AuthFailure -> onFailure?.invoke(it.first, it.second)
                is AuthCancel -> onCancel?.invoke(it.first, it.second)
                else -> {}
            }
            // A handled result is cleared so the next login's observer does not receive it again.
            if (it != null) authResult.value = null
        }
    }
}
