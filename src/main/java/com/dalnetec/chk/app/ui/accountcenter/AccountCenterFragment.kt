/*
 * Shows the account center page: a header that switches between a signed-out layout and a
 * signed-in layout, and a set of entries that each send clicks to their own handler object, which
 * receives this fragment. When the view is created, the fragment builds its login view model and
 * loading dialog. It then sets the header from StoreProvider's sign-in state, subscribes to the
 * view model's user info, badge and activity subjects and to the social login result, and wires
 * the buttons. All these subscriptions share one CompositeDisposable, which onDestroyView clears
 * before it dismisses the dialog and releases the login view model. Each onResume pushes 1 into
 * the balance subject and requests the badge and activity data again.
 */
package com.dalnetec.chk.app.ui.accountcenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalnetec.chk.app.BindingPageFragment
import com.dalnetec.chk.app.LoginConstants
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.email.bindemail.BindEmailViewModelFactory
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.authorization.SocialLoginViewModel
import com.dalnetec.chk.app.view.LoadingDialog
import com.evbetor.app.injection.StoreProvider
import group.deny.snsauth.AuthConfig
import group.deny.snsauth.AuthManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.k_2
import of.c_2
import a.d
import app.binding.AccountCenterBinding
import tracking.EventTracker
import tracking.TrackingKeys
import java.util.concurrent.TimeUnit

/**
 * The binding is read with !! throughout, so every method here that touches it must only run while
 * a view exists.
 */
class AccountCenterFragment : BindingPageFragment<AccountCenterBinding>() {

    /**
     * Created by viewModels on first access and scoped to this fragment; the factory is built with
     * the argument 2.
     */
    internal val mViewModel by viewModels<AccountCenterViewModel> { BindEmailViewModelFactory(2) }

    /**
     * Each onAttach appends LoginConstants.PLATFORMS[0], and nothing here removes entries, so a
     * fragment attached twice holds two copies.
     */
    private val selectedPlatforms = ArrayList<String>()

    /**
     * It is cleared rather than disposed in onDestroyView, because a disposed CompositeDisposable
     * would dispose anything added later at once, and a recreated view adds its subscriptions to
     * this same container.
     */
    private val disposables2 = CompositeDisposable()

    /**
     * Assigned in onViewCreated and read in onDestroyView; reading it before the first
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var mViewLoginModel: SocialLoginViewModel

    lateinit var mDialog: LoadingDialog

    /**
     * Built lazily on its first access in onViewCreated, so one manager serves this fragment
     * instance across view recreations; the manager and its config both use childFragmentManager.
     */
    internal val mAuthManager by lazy {
        AuthManager(
            childFragmentManager, AuthConfig(childFragmentManager).apply {
                googleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
                lineChannelId = "YOUR_LINE_CHANNEL_ID"
            }
        )
    }

    override fun getPageName() = "mine"

    /**
     * Passes attachToRoot false because the fragment system attaches the returned view to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AccountCenterBinding {
        return AccountCenterBinding.bind(inflater.inflate(R.layout.chk_account_center_frag, container, false))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        selectedPlatforms.add(LoginConstants.PLATFORMS[0])
    }

    /**
     * Subscriptions are cleared first, so no subject callback can reach the dialog or the login
     * view model after they are dismissed and released; super runs last.
     */
    override fun onDestroyView() {
        disposables2.clear()
        mDialog.dismiss()
        mViewLoginModel.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        mViewModel.balanceSubject.onNext(1)
        mViewModel.requestUserBadge()
        mViewModel.requestActOperation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new login view model and repository are made on each view creation, matching the
        // release in onDestroyView.
        mViewLoginModel = SocialLoginViewModel(StoreProvider.createUserRepository())
        mDialog = LoadingDialog(context)
        mDialog.setCanceledOnTouchOutside(false)

        // Sets the header from the stored sign-in state before any subject delivers data.
        updateLoginState(StoreProvider.isSignedIn())

        binding!!.chkAccountCenterToolbar.inflateMenu(R.menu.account_center)
        binding!!.chkAccountCenterToolbar.setOnMenuItemClickListener(ActOperationMenuHandler(this))

        // hide() keeps the handler from casting the stream back to the subject. ON_ERROR_MISSING
        // sends any error to RxJava's global error handler.
        mViewModel.userInfoSubject.hide().observeOn(c_2.a()).subscribe(UserInfoBinder(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .let(disposables2::add)
        mViewModel.userBadgeSubject.hide().observeOn(c_2.a())
            .subscribe(UserNotificationCallback(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).let(disposables2::add)
        mViewModel.actOperationSubject.hide().observeOn(c_2.a())
            .subscribe(ActOperationCallback(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).let(disposables2::add)
        // Unlike the three subscriptions above, this stream is given an empty consumer where they
        // pass ON_ERROR_MISSING, and its result is added with addAll.
        k_2(mViewLoginModel.subject.hide().observeOn(c_2.a()), LoginResultCallback(this), Functions.emptyConsumer<Any?>(), Functions.EMPTY_ACTION)
            .d().let { disposables2.addAll(it) }

        // These handlers are set here rather than in the lazy block, so each onViewCreated gives
        // the same manager new handler objects.
        mAuthManager.cancel = AuthDismissCallback(this)
        mAuthManager.failure = AuthFailureCallback(this)
        mAuthManager.success = AuthTokenCallback(this)

        EventTracker.track(requireContext(), TrackingKeys.FIREBASE_ACCOUNT_CENTER_KEY)

        // The Google button is made visible whatever the sign-in state is.
        binding!!.accountCenterHeaderView.loginGoogle.visibility = View.VISIBLE

        // Each header login button goes through i(500, TimeUnit.MILLISECONDS) before its handler.
        // The pay, feedback, premium group, read history, online service and activity center
        // entries below have no such step.
        val facebookClickDisposable = binding!!.accountCenterHeaderView.loginFacebook.d().i(500, TimeUnit.MILLISECONDS)
            .e(FacebookClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val googleClickDisposable = binding!!.accountCenterHeaderView.loginGoogle.d().i(500, TimeUnit.MILLISECONDS)
            .e(GoogleClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val emailClickDisposable = binding!!.accountCenterHeaderView.loginEmail.d().i(500, TimeUnit.MILLISECONDS)
            .e(EmailClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val otherLoginClickDisposable = binding!!.accountCenterHeaderView.otherLoginMethod.d().i(500, TimeUnit.MILLISECONDS)
            .e(OtherLoginClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

        disposables2.addAll(
            facebookClickDisposable,
            googleClickDisposable,
            emailClickDisposable,
            otherLoginClickDisposable
        )

        val menuClickDisposable = binding!!.accountCenterPay.d().e(PayClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val feedbackClickDisposable = binding!!.accountCenterFeedback.d()
            .e(FeedBackClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val memberInfoClickDisposable = binding!!.accountCenterHeaderView.loginView.d().i(500, TimeUnit.MILLISECONDS)
            .e(HeaderClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val premiumClickDisposable = binding!!.accountCenterPremiumGroup.d()
            .e(PremiumGroupClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val lotteryClickDisposable = binding!!.accountCenterLottery.d().i(500, TimeUnit.MILLISECONDS)
            .e(LotteryClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val moneyClickDisposable = binding!!.accountCenterPayLog.d().i(500, TimeUnit.MILLISECONDS)
            .e(PayLogClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val costClickDisposable = binding!!.accountCenterCostGroup.d().i(500, TimeUnit.MILLISECONDS)
            .e(CoinClickHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val rewardClickDisposable = binding!!.accountCenterRewardLog.d().i(500, TimeUnit.MILLISECONDS)
            .e(rewardClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val subscribeClickDisposable = binding!!.accountCenterSubscribeRecord.d().i(500, TimeUnit.MILLISECONDS)
            .e(subscribeClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val couponClickDisposable = binding!!.accountCenterCoupon.d().i(500, TimeUnit.MILLISECONDS)
            .e(CouponClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

        val benefitsClickDisposable = binding!!.accountCenterBenefits.d().i(500, TimeUnit.MILLISECONDS)
            .e(BenefitsClickHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val premiumListClickDisposable = binding!!.accountCenterPremiumList.d().i(500, TimeUnit.MILLISECONDS)
            .e(PremiumClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val shareClickDisposable = binding!!.accountCenterShare.d().i(500, TimeUnit.MILLISECONDS)
            .e(shareClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

        val messageClickDisposable = binding!!.accountCenterMessage.d().i(500, TimeUnit.MILLISECONDS)
            .e(MessageClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

        val readHistoryClickDisposable = binding!!.accountCenterBookHistory.d()
            .e(ReadHistoryClick(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        // This chain passes an empty consumer where the other click chains pass ON_ERROR_MISSING.
        val onlineClickDisposable = k_2(
            binding!!.accountCenterServiceOnline.d(), serviceOnlineClick(this), Functions.emptyConsumer<Any?>(), Functions.EMPTY_ACTION
        ).d()

        val actClickDisposable = binding!!.accountCenterActCenter.d()
            .e(ActCenterClickHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        // The banner uses a plain listener rather than a disposable, so clearing disposables2 does
        // not detach it; the toolbar menu gets its own ActOperationMenuHandler instance of the
        // same type.
        binding!!.accountActOperationBanner.setOnItemClickListener(ActOperationMenuHandler(this))

        // Any click subscription left out of this call would not be cleared in onDestroyView.
        disposables2.addAll(
            actClickDisposable,
            menuClickDisposable, feedbackClickDisposable, memberInfoClickDisposable,
            lotteryClickDisposable, premiumClickDisposable, moneyClickDisposable,
            costClickDisposable, rewardClickDisposable, subscribeClickDisposable,
            couponClickDisposable, benefitsClickDisposable, premiumListClickDisposable,
            shareClickDisposable, messageClickDisposable, readHistoryClickDisposable,
            onlineClickDisposable
        )
    }

    /**
     * With false, it resets the coin and premium counts to "0", sets the click-to-login text and
     * the default avatar, hides the id, login type, VIP badge and title, and shows noLoginView in
     * place of loginView.
     */
    fun updateLoginState(loggedInUser: Boolean) {
        if (!loggedInUser) {
            binding!!.accountCenterCoin.text = "0"
            binding!!.accountCenterPremium.text = "0"
            binding!!.accountCenterHeaderView.accountCenterHeaderNick.text = getString(R.string.click_to_login)
            binding!!.accountCenterHeaderView.accountCenterHeaderAvatar.setImageResource(R.drawable.img_user)

            binding!!.accountCenterHeaderView.accountCenterHeaderId.visibility = View.GONE
            binding!!.accountCenterHeaderView.loginType.visibility = View.GONE
            binding!!.accountCenterHeaderView.accountCenterHeaderVip.visibility = View.GONE
            binding!!.accountCenterHeaderView.noLoginView.visibility = View.VISIBLE
            binding!!.accountCenterHeaderView.loginView.visibility = View.GONE
            binding!!.chkAccountCenterTitle.visibility = View.GONE
        } else {
            binding!!.accountCenterHeaderView.accountCenterHeaderId.visibility = View.VISIBLE
            binding!!.accountCenterHeaderView.loginType.visibility = View.VISIBLE
            binding!!.chkAccountCenterTitle.visibility = View.VISIBLE
            binding!!.accountCenterHeaderView.accountCenterHeaderVip.visibility = View.VISIBLE
            binding!!.accountCenterHeaderView.noLoginView.visibility = View.GONE
            binding!!.accountCenterHeaderView.loginView.visibility = View.VISIBLE
        }
    }

    companion object {

        @JvmStatic
        fun requireLogin(fragment: AccountCenterFragment, function: () -> Unit) {
            // Creates the view model if it does not exist yet
            fragment.mViewModel
            // A positive user id counts as logged in. Otherwise LoginActivity is started and
            // function is not run at all, not even after a later login.
            val signedIn = StoreProvider.getUserId() > 0

            if (signedIn) {
                function()
            } else {
                LoginActivity.start(fragment.requireContext())
            }
        }

        /**
         * Index 0 is a transparent platform drawable, and indices 1 to 6 are the app's icons in
         * the order listed, so an index outside 0..6 throws ArrayIndexOutOfBoundsException.
         */
        @JvmField
        val loginIcons: Array<Int> = arrayOf(
            android.R.drawable.screen_background_light_transparent,
            R.drawable.ic_chk_me_twitter,
            R.drawable.ic_chk_me_line,
            R.drawable.ic_chk_me_google,
            R.drawable.ic_chk_me_facebook,
            R.drawable.ic_chk_me_weixin,
            R.drawable.ic_email
        )
    }
}
