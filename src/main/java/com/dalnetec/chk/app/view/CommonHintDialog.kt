/*
 * Full-screen dialog that starts Google or Facebook sign-in, or sends the user to LoginActivity.
 * Taps go through HintClickListener, which shows a spinner and calls authManager.login. The auth
 * manager's success callback passes the returned token to the view model. The view model's subject
 * then emits a Resource, which the subscription built in onCreateView turns into a UI reset, a
 * toast, dismissal and analytics events. The view fields are set in onCreateView and read with !!,
 * so resetLoginState, onViewCreated and the click listener all need the view to exist.
 */
package com.dalnetec.chk.app.view

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.SocialLoginViewModel
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.sensor.app.analytics.Analytics
import group.deny.snsauth.AuthConfig
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthType
import io.reactivex.disposables.CompositeDisposable
import resource.ErrorState
import resource.Resource
import resource.SuccessState
import app.database.query.ActivityNavigator
import of.c_2

class CommonHintDialog : DialogFragment() {

    var otherLoginText: TextView? = null

    var facebookGroup: View? = null
    var googleGroup: View? = null

    var facebookProgress: View? = null
    var googleProgress: View? = null

    var facebookButton: View? = null
    var googleButton: View? = null

    /**
     * The view model is built on first access, which happens when onCreateView subscribes to its
     * subject.
     */
    val viewModel: SocialLoginViewModel by lazy {
        SocialLoginViewModel(StoreProvider.createUserRepository())
    }

    /**
     * This is created in onCreate, and onCreateView dereferences it with !!, so onCreate must run
     * first, as the fragment lifecycle ensures.
     */
    var disposables: CompositeDisposable? = null

    /**
     * The auth manager is built on first access because it needs childFragmentManager. It is first
     * touched in onCreateView, when the callbacks are assigned.
     */
    val authManager: AuthManager by lazy {
        AuthConfig(childFragmentManager).run {
            googleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
            lineChannelId = "YOUR_LINE_CHANNEL_ID"
            AuthManager(childFragmentManager, this)
        }
    }

    /**
     * This undoes what HintClickListener changes: it re-enables both groups, hides both spinners
     * and shows both buttons again. It runs for both success and error results.
     */
    fun resetLoginState() {
        facebookGroup!!.isEnabled = true
        googleGroup!!.isEnabled = true

        googleProgress!!.visibility = View.GONE
        googleButton!!.visibility = View.VISIBLE

        facebookProgress!!.visibility = View.GONE
        facebookButton!!.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
        // Tapping outside the dialog closes it.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_login, container, false)

        otherLoginText = view.findViewById(R.id.dialog_login_other)

        facebookGroup = view.findViewById(R.id.login_facebook_group)
        googleGroup = view.findViewById(R.id.login_google_group)

        facebookProgress = view.findViewById(R.id.login_facebook_progress)
        googleProgress = view.findViewById(R.id.login_google_progress)

        facebookButton = view.findViewById(R.id.login_facebook)
        googleButton = view.findViewById(R.id.login_google)

        // hide() exposes the subject only as an Observable. All the handling happens in doOnNext,
        // and the bare subscribe() keeps the chain alive until the disposables are cleared.
        disposables!!.add(viewModel.subject.hide().observeOn(c_2.a())
                .doOnNext { value ->
                    @Suppress("UNCHECKED_CAST")
                    val it = value as Resource<Pair<Boolean?, String?>>
                    // A Resource with no data, or with a null username, is skipped entirely, so no
                    // reset, toast or analytics event happens for it.
                    val (isRegister, username) = it.data ?: return@doOnNext
                    if (username == null) return@doOnNext
                    when (val status = it.status) {
                        is SuccessState -> {
                            resetLoginState()
                            ActivityNavigator.onLoginSucceeded()
                            ToastUtil.showLoginSuccess(requireContext())
                            dismiss()
                            Analytics.trackLoginSuccess(StoreProvider.getUserId())
                            // A null isRegister is tracked as a login, not a registration.
                            if (isRegister != null && isRegister) {
                                Analytics.trackRegister(username, null)
                            } else {
                                Analytics.trackLogin(username, "other", null, true)
                            }
                        }
                        is ErrorState -> {
                            resetLoginState()
                            val code = status.code
                            val message = a_2.i(requireContext(), status.message, code)
                            ToastUtil.showShort(requireContext(), message)
                            // Codes -1 and -2 are reported with an "n~" prefix and every other
                            // code with "s~". For example, code 401 is tracked as "s~401" and code
                            // -1 as "n~-1".
                            when (code) {
                                -2 ->  {
                                    Analytics.trackLogin(username, "other", "n~${code}", false)
                                }
                                -1 -> {
                                    Analytics.trackLogin(username, "other", "n~${code}", false)
                                }
                                else -> {
                                    Analytics.trackLogin(username, "other", "s~${code}", false)
                                }
                            }
                        }
                    }
                }
                .subscribe())

        // On cancel or failure, only the Facebook spinner is hidden. Button visibility and the
        // enabled state of the groups are left unchanged.
        authManager.onCancel = { _, _ ->
            facebookProgress?.visibility = View.GONE
        }

        authManager.onFailure = { _, _ ->
            facebookProgress?.visibility = View.GONE
            ToastUtil.showShort(requireContext(), getString(R.string.sign_in_failed))
        }

        authManager.onSuccess = { token, authType ->
            when (authType) {
                AuthType.AUTH_TYPE_FACEBOOK -> {
                    // If the "token" entry is missing, an empty string is sent.
                    val accessToken = token["token"] ?: ""
                    viewModel.doFacebookLogin(accessToken)
                }
                AuthType.AUTH_TYPE_GOOGLE -> {
                    val accessToken = token["token"]
                    val idToken = token["idToken"] ?: ""
                    // The access token is preferred and the ID token is the fallback. The second
                    // argument is true whenever an ID token is present. For example, a map holding
                    // only idToken "x" calls doGoogleLogin("x", true).
                    viewModel.doGoogleLogin(accessToken ?: idToken, idToken.isNotEmpty())
                }
                else -> {
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assignment leaves underline as the only paint flag set on this text.
        otherLoginText!!.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // The type codes must match HintClickListener: 0 is Google, 1 is Facebook, and anything
        // else opens the login screen.
        googleGroup!!.setOnClickListener(HintClickListener(this, 0))
        facebookGroup!!.setOnClickListener(HintClickListener(this, 1))
        otherLoginText!!.setOnClickListener(HintClickListener(this, 2))
    }

    override fun onDestroyView() {
        // The login subscription is tied to the view and is added again in onCreateView.
        disposables?.clear()
        super.onDestroyView()
    }
}
