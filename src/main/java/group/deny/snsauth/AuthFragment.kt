package group.deny.snsauth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.facebook.AccessToken
import com.linecorp.linesdk.auth.LineLoginApi

private const val AUTH_FRAGMENT_TAG = "group.deny.snsauth.AuthFragment"
private const val REQUEST_GOOGLE = 2021
private const val REQUEST_LINE = 2022

/** The headless fragment of [fm] that sign-ins run through; added on first use. */
internal fun findOrAddAuthFragment(fm: FragmentManager): AuthFragment {
    (fm.findFragmentByTag(AUTH_FRAGMENT_TAG) as? AuthFragment)?.let { return it }
    val fragment = AuthFragment()
    fm.beginTransaction().add(fragment, AUTH_FRAGMENT_TAG).commitNowAllowingStateLoss()
    return fragment
}

internal fun createAuthFragment(manager: AuthManager): AuthFragment = findOrAddAuthFragment(manager.host)

/** Headless fragment: starts the platform sign-ins and posts their results to its AuthViewModel. */
class AuthFragment : Fragment(), LoginResultHandler {

    var googleClientId: String? = null
    var lineChannelId: String? = null

    val googleLoginManager: GoogleLoginManager by lazy {
        GoogleLoginManager(requireContext().applicationContext, googleClientId).also {
            it.callback = this
            lifecycle.addObserver(it)
        }
    }

    // The fragment's default factory is built on a saved-state class that this lifecycle version
    // no longer has; the view model takes no arguments, so the plain factory serves.
    fun getAuthViewModel(): AuthViewModel =
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(AuthViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onResume() {
        super.onResume()
        // The Facebook stand-in's login makes its token current at once and returns here.
        val token = AccessToken.getCurrentAccessToken()
        if (facebookPending && token != null) {
            facebookPending = false
            getAuthViewModel().addCallback(AuthSuccess(mapOf("token" to token.token), AuthType.AUTH_TYPE_FACEBOOK))
        }
    }

    private var facebookPending = false

    /** Called before a Facebook login starts; the token is read when the login returns. */
    fun onFacebookLoginStarted() {
        facebookPending = true
        if (isResumed) onResume()
    }

    fun loginWithTwitter() {
        getAuthViewModel().addCallback(AuthFailure(1001, AuthType.AUTH_TYPE_TWITTER))
    }

    override fun handleResult(intent: Intent?, result: AuthResult?) {
        if (intent != null) startActivityForResult(intent, REQUEST_GOOGLE)
        if (result != null) getAuthViewModel().addCallback(result)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_LINE -> {
                val result = LineLoginApi.getLoginResultFromIntent(data)
                getAuthViewModel().addCallback(
                    when {
                        result.isSuccess -> AuthSuccess(mapOf("token" to result.accessToken), AuthType.AUTH_TYPE_LINE)
                        resultCode == Activity.RESULT_CANCELED -> AuthCancel(resultCode, AuthType.AUTH_TYPE_LINE)
                        else -> AuthFailure(resultCode, AuthType.AUTH_TYPE_LINE)
                    }
                )
            }
            REQUEST_GOOGLE -> {
                val token = data?.getStringExtra("idToken")
                getAuthViewModel().addCallback(
                    if (resultCode == Activity.RESULT_OK && !token.isNullOrEmpty())
                        AuthSuccess(mapOf("idToken" to token), AuthType.AUTH_TYPE_GOOGLE)
                    else AuthCancel(resultCode, AuthType.AUTH_TYPE_GOOGLE)
                )
            }
        }
    }
}
