/*
 * Drives a sign-in screen with Google, LINE, Facebook, WeChat and email entry points. The Google,
 * LINE and Facebook buttons start an AuthManager flow. Its success callback passes the returned
 * token to SocialLoginViewModel, whose subject then emits a Resource. The fragment turns that
 * Resource into a toast on error, or into a RESULT_OK finish of the host activity on success, and
 * records analytics in both cases. Email login opens BindOrLoginEmailActivity for a result, and
 * WeChat opens WXEntryActivity. One LoadingDialog, created in onViewCreated, is shown before a
 * flow starts and dismissed by the cancel, failure, result and email-result handlers, which read
 * it with !! and so need the view to exist.
 */
package com.dalnetec.chk.app.ui.authorization

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalnetec.chk.app.LoginConstants
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.email.bindemail.BindOrLoginEmailActivity
import com.dalnetec.chk.app.view.LoadingDialog
import com.dalnetec.chk.app.wxapi.WXEntryActivity
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.sensor.app.analytics.Analytics
import group.deny.snsauth.AuthConfig
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import app.database.query.ActivityNavigator
import resource.ErrorState
import resource.Resource
import resource.SuccessState
import java.util.concurrent.TimeUnit

class SocialSignInFragment : Fragment() {

  /**
   * Built on first access, from a user repository that StoreProvider creates; its subject and
   * login methods are used in onCreateView.
   */
  internal val viewModel: SocialLoginViewModel by lazy {
    SocialLoginViewModel(StoreProvider.createUserRepository())
  }
  /**
   * Holds every click and result subscription made by this fragment, and is cleared in
   * onDestroyView so none outlive the view.
   */
  private val disposables = CompositeDisposable()

  private val platforms = ArrayList<String>()

  private var facebookButton: View? = null
  private var lineButton: View? = null
  private var googleButton: View? = null
  private var wechatButton: View? = null
  private var emailButton: View? = null
  private var hintView: TextView? = null
  private var historyView: TextView? = null

  internal var loadingDialog: LoadingDialog? = null
  private var wechatReceiver: WeChatLoginReceiver? = null

  /**
   * Created lazily when onCreateView first sets its callbacks; it reads childFragmentManager, so
   * the fragment must already be attached by then.
   */
  private val authManager: AuthManager by lazy {
    AuthManager(
      childFragmentManager,
      AuthConfig(childFragmentManager).apply {
        googleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
        lineChannelId = "YOUR_LINE_CHANNEL_ID"
      }
    )
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a successful return from the email screen started with this request code ends sign-in;
    // a cancelled return leaves the screen open.
    if (requestCode == BIND_EMAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      loadingDialog!!.dismiss()
      requireActivity().run {
        setResult(Activity.RESULT_OK)
        finish()
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Only the first platform is used
    platforms.add(LoginConstants.PLATFORMS[0])
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.sign_in_frag, container, false)
    facebookButton = view.findViewById(R.id.login_facebook)
    lineButton = view.findViewById(R.id.login_line)
    googleButton = view.findViewById(R.id.login_google)
    wechatButton = view.findViewById(R.id.login_wechat)
    emailButton = view.findViewById(R.id.login_email)
    hintView = view.findViewById(R.id.login_hint)
    historyView = view.findViewById(R.id.login_history)
    requireActivity().setTitle(R.string.login_page_title)
    // The receiver keeps a reference to this fragment and is paired with a filter on the
    // "WECHAT_LOGIN" action, so a WeChat outcome can be delivered back to it.
    wechatReceiver = WeChatLoginReceiver(this@SocialSignInFragment)
    val intentFilter = IntentFilter()
    intentFilter.addAction("WECHAT_LOGIN")
    n1.b_2.a(requireContext()).b(wechatReceiver!!, intentFilter)
    val subject = viewModel.subject
    // Any emission whose pair has no string is ignored. Otherwise the state decides between the
    // success and error branches, and the string is passed to analytics as the first argument.
    val result = { resource: Resource<Pair<Boolean?, String?>> ->
      val data = resource.data
      if (data?.second != null) {
        val state = resource.state
        if (state is SuccessState) {
          loadingDialog!!.dismiss()
          ActivityNavigator.onSignedIn()
          val context = requireContext()
          ToastUtil.notifyLoginChanged(context)
          requireActivity().run {
            setResult(Activity.RESULT_OK)
            finish()
          }
          Analytics.identify(StoreProvider.getUserId())
          // A true first value counts as a new registration; false or null counts as a plain
          // login.
          if (data.first == true) {
            Analytics.trackRegister(data.second!!, null)
          } else {
            Analytics.trackLogin(
              data.second!!,
              "other",
              null,
              true
            )
          }
        } else if (state is ErrorState) {
          loadingDialog!!.dismiss()
          val context = requireContext()
          val message = android.support.v4.media.session.a_2.i(context, state.message, state.code)
          ToastUtil.showToast(requireContext(), message)
          // Error codes -1 and -2 get the "n~" prefix and every other code gets "s~". So code -2
          // gives "n~-2", and code 500 gives "s~500".
          if (state.code == -2) {
            Analytics.trackLogin(data.second!!, "other", "n~" + state.code, false)
          } else if (state.code == -1) {
            Analytics.trackLogin(data.second!!, "other", "n~" + state.code, false)
          } else {
            Analytics.trackLogin(data.second!!, "other", "s~" + state.code, false)
          }
        }
      }
    }
    // Hide the subject, observe on the main thread and handle each login result
    disposables.addAll(
      io.reactivex.internal.operators.observable.k_2(
        androidx.work.impl.e_2.j(subject, subject, "hide(...)").b(of.c_2.a()),
        result,
        Functions.emptyConsumer<Any?>(),
        Functions.EMPTY_ACTION
      ).d()
    )
    authManager.onCancel = { _, _ -> loadingDialog?.dismiss() }
    authManager.onFailure = { _, _ ->
      loadingDialog?.dismiss()
      ToastUtil.showToast(requireContext(), getString(R.string.sign_in_failed))
    }
    // Only Facebook, LINE and Google results reach the view model; any other auth type is dropped
    // without a message.
    authManager.onSuccess = { account, type ->
      when (type) {
        AuthType.AUTH_TYPE_FACEBOOK -> viewModel.doFacebookLogin(account["token"] ?: "")
        AuthType.AUTH_TYPE_LINE -> viewModel.doLineLogin(account["token"] ?: "")
        // The access token wins when present, otherwise the ID token is sent. The flag is true
        // whenever an ID token exists. For example, an account with only an idToken of "abc" calls
        // doGoogleLogin("abc", true).
        AuthType.AUTH_TYPE_GOOGLE -> {
          val idToken = account["idToken"] ?: ""
          viewModel.doGoogleLogin(
            account["token"] ?: idToken,
            idToken.isNotEmpty()
          )
        }
        else -> {
        }
      }
    }
    return view
  }

  override fun onDestroyView() {
    // The dialog is dismissed before the view goes away so no window stays attached to a destroyed
    // view.
    loadingDialog!!.dismiss()
    super.onDestroyView()
    viewModel?.dispose()
    disposables.clear()
    n1.b_2.a(requireContext()).d(wechatReceiver!!)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    loadingDialog = LoadingDialog(requireContext()).also { dialog ->
      dialog.setCanceledOnTouchOutside(false)
    }
    val terms = getString(R.string.login_terms_hint)
    val spannable = SpannableStringBuilder(terms)
    // The two clickable ranges depend on the wording of login_terms_hint: index 0 covers
    // characters 10 up to 16, and index 1 covers character 17 through the end. Changing that
    // string means updating these offsets.
    spannable.setSpan(AgreementClickListener(this, 0), 10, 16, 17)
    spannable.setSpan(AgreementClickListener(this, 1), 17, terms.length, 17)
    hintView!!.run {
      // LinkMovementMethod is what lets the clickable spans receive taps.
      movementMethod = LinkMovementMethod.getInstance()
      text = spannable
    }
    disposables.add(a.b_2.d(wechatButton!!).i(300L, TimeUnit.MILLISECONDS).b(of.c_2.a()).e({
      // The dialog is shown before WXEntryActivity starts; it is dismissed later by the result
      // handler once the view model reports.
      loadingDialog!!.message = getString(R.string.login_page_start_wx)
      loadingDialog!!.show()
      startActivity(Intent(context, WXEntryActivity::class.java).putExtra("login", true))
    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
    b7.c_2.d.c(
      requireContext(), b7.d_2.a
    )
    // Google is the only button whose visibility is set here; the others keep their layout
    // visibility.
    googleButton!!.visibility = View.VISIBLE
    disposables.add(a.b_2.d(googleButton!!).i(300L, TimeUnit.MILLISECONDS)
      .b(of.c_2.a()).e({
        loadingDialog!!.message = getString(R.string.login_page_start_google)
        loadingDialog!!.show()
        authManager.login(AuthType.AUTH_TYPE_GOOGLE)
      }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
    disposables.add(a.b_2.d(emailButton!!).i(300L, TimeUnit.MILLISECONDS)
      .b(of.c_2.a()).e({
        val activity = requireActivity()
        val intent = Intent(activity, BindOrLoginEmailActivity::class.java)
        intent.putExtra("type_key_code_type", "login")
        // No loading dialog is shown here, because the email screen runs as its own activity and
        // reports back through onActivityResult.
        startActivityForResult(intent, BIND_EMAIL_REQUEST_CODE)
      }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
    disposables.add(a.b_2.d(lineButton!!).i(300L, TimeUnit.MILLISECONDS)
      .b(of.c_2.a()).e({
        authManager.login(AuthType.AUTH_TYPE_LINE)
      }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
    disposables.add(a.b_2.d(facebookButton!!).i(300L, TimeUnit.MILLISECONDS)
      .b(of.c_2.a()).e({
        authManager.login(AuthType.AUTH_TYPE_FACEBOOK)
      }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
    historyView!!.text = SpannableStringBuilder(getString(R.string.login_history_right)).apply {
      setSpan(UnderlineSpan(), 0, length, 17)
    }
    historyView!!.setOnClickListener(b4.d0_2(this, 3))
  }

  companion object {
    /**
     * Matched in onActivityResult to recognise the email screen's answer, so it must stay unique
     * among this fragment's requests.
     */
    private const val BIND_EMAIL_REQUEST_CODE: Int = 74035
  }
}
