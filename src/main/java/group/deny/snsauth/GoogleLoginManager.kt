/*
 * Runs Google sign-in for the host lifecycle and hands each outcome to a LoginResultHandler. As a
 * lifecycle observer it needs onCreate to run before login does anything: onCreate builds the
 * GoogleSignInClient, keeps the owner's coroutine scope and prepares a Credential Manager request
 * from serverClientId. login(true) asks Credential Manager for an ID token inside that scope and
 * reports AuthSuccess or AuthError. login(false) uses the sign-in client instead.
 */
package group.deny.snsauth

import android.content.Context

import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

import e7.r_2

import java.util.ArrayList
import java.util.HashSet

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class GoogleLoginManager(
    private val appContext: Context,
    private val serverClientId: String?
) : DefaultLifecycleObserver {

    private lateinit var mGoogleSignInClient: GoogleSignInClient // Google 登录客户端

    var callback: LoginResultHandler? = null // 登录结果callback

    // 以协程的方式使用 谷歌登录
    private lateinit var credentialRequest: GetCredentialRequest
    private lateinit var scope: LifecycleCoroutineScope

    // 登录
    fun login(needCheckPlayService: Boolean) {
        // Before onCreate has run, the client is unset and the call returns silently without
        // telling the callback.
        if (!::mGoogleSignInClient.isInitialized) return
        val client = mGoogleSignInClient
        if (needCheckPlayService)
            scope.launch {
                // Any exception from getCredential, such as a cancelled picker or no available
                // credential, is reported to the callback as AuthError 1001.
                runCatching {
                    val credentialManager = CredentialManager.create(appContext)

                    val result = credentialManager.getCredential(appContext, credentialRequest)
                    handleCredentialResponse(result)
                }.onFailure {
                    // A CancellationException is rethrown, so a cancelled coroutine stops rather
                    // than reporting AuthError.
                    if (it is CancellationException) throw it
                    callback?.handleResult(null, AuthError(1001, AuthType.AUTH_TYPE_GOOGLE))
                }
            }
        else {
            // When no account was signed in, or the chained call yields null, the callback gets
            // the sign-in intent with a null result for the caller to launch.
            val existingSignInAccount = GoogleSignIn.getLastSignedInAccount(appContext)
            (if (existingSignInAccount != null) client.e()
                .o(SignInListener(this, 0)) else null) ?: run {
                callback?.handleResult(client.signInIntent, null)
            }
        }
    }

    /**
     * Reads each field of GoogleSignInOptions.k into locals, then builds a new options object with
     * email and the server client id added.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // 创建Google登录客户端
        val gso = with(GoogleSignInOptions.k) {
            r_2.i(this)

            // Copying into a HashSet keeps a scope that is already present, such as email, only
            // once when it is added again.
            val scopeSet = HashSet(b)

            val isIdTokenRequested = d
            val existingServerClientId = g
            val account = c
            val hostedDomain = h
            val extensions = GoogleSignInOptions.S(i)
            val mLogSessionId = j

            scopeSet.add(Scope(1, "email"))
            val scopes = arrayOf<Scope>()
            scopeSet.addAll(listOf(*scopes))

            // A null serverClientId becomes an empty string here and also in the credential option
            // below.
            val validatedServerClientID = when (val clientId = this@GoogleLoginManager.serverClientId) {
                null -> ""
                else -> clientId
            }

            r_2.e(validatedServerClientID)
            // The condition is true only when the base options carry no server client id or
            // exactly this one.
            r_2.a(
                "two different server client ids provided",
                existingServerClientId == null || existingServerClientId == validatedServerClientID
            )

            scopeSet.add(GoogleSignInOptions.l)

            if (scopeSet.contains(GoogleSignInOptions.o)) {
                val fitnessSignInOptions = GoogleSignInOptions.n
                if (scopeSet.contains(fitnessSignInOptions)) {
                    scopeSet.remove(fitnessSignInOptions)
                }
            }

            // email was added above, so scopeSet is never empty here and the check reduces to
            // isIdTokenRequested.
            if (isIdTokenRequested && (account == null || !scopeSet.isEmpty())) {
                scopeSet.add(GoogleSignInOptions.m)
            }

            GoogleSignInOptions(
                3,
                ArrayList(scopeSet),
                account,
                isIdTokenRequested,
                true,
                false,
                validatedServerClientID,
                hostedDomain,
                extensions,
                mLogSessionId
            )
        }

        // 需要GMS Core!!!
        mGoogleSignInClient = GoogleSignIn.getClient(appContext, gso)

        // The lifecycle scope is cancelled when the owner is destroyed, which also cancels a
        // pending getCredential call.
        scope = owner.lifecycleScope

        // 创建登录请求
        val googleIdOption = p8.a_2(serverClientId ?: "")
        credentialRequest = GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Results that arrive afterwards reach handleResult through a null-safe call and are
        // dropped.
        callback = null
    }

    /**
     * Only a CustomCredential of the Google ID token type produces AuthSuccess, with the token
     * under the key "idToken"; a parse failure, any other custom type or any other credential
     * class reports AuthError 1001.
     */
    private fun handleCredentialResponse(result: GetCredentialResponse) {
        // Handle the successfully returned credential.
        val credential = result.credential
        if (credential is CustomCredential) {
            // GoogleIdToken credential
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                try {
                    val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)

                    val token = googleIdTokenCredential.idToken

                    val success = AuthSuccess(
                        mapOf("idToken" to token),
                        AuthType.AUTH_TYPE_GOOGLE
                    )
                    callback?.handleResult(null, success)
                } catch (e: GoogleIdTokenParsingException) {
                    val error = AuthError(1001, AuthType.AUTH_TYPE_GOOGLE)
                    callback?.handleResult(null, error)
                }
            } else {
                // Catch any unrecognized custom credential type here.
                val error = AuthError(1001, AuthType.AUTH_TYPE_GOOGLE)
                callback?.handleResult(null, error)
            }
        } else {
            // Catch any unrecognized credential type here.
            val error = AuthError(1001, AuthType.AUTH_TYPE_GOOGLE)
            callback?.handleResult(null, error)
        }
    }
}
