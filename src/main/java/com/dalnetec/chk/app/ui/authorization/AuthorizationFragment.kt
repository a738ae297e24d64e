/*
 * Drives a phone-number login screen whose submit button acts by authMode: at -1 it checks whether
 * the account exists, at 1 it signs in with a password, and at REGISTER_MODE it signs up with
 * password, nickname and SMS code. Each request goes through viewModel.repository, is observed on
 * the main thread and reports back to a viewModel callback. Every resulting subscription is handed
 * to viewModel.addDisposable, and onDestroyView calls viewModel.dispose. viewModel is only created
 * in onViewCreated, so it must exist before any click handler or onDestroyView runs.
 */
package com.dalnetec.chk.app.ui.authorization

import com.evbetor.app.injection.StoreProvider as RepositoryProvider
import com.dalnetec.chk.app.view.LoadingDialog
import snackbar.ActionClickListener
import util.RegexUtils
import util.ViewClicks

import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.dalnetec.chk.app.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.evbetor.app.util.KeyboardUtils
import com.evbetor.app.widget.CountDownChronometer
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.c0_2

import java.util.concurrent.TimeUnit

/**
 * Passes itself to AuthorizationViewModel as its AuthorizationView.
 */
class AuthorizationFragment : Fragment(), AuthorizationViewModel.AuthorizationView {
    lateinit var viewModel: AuthorizationViewModel
    lateinit var progressDialog: LoadingDialog
    @BindView(R.id.authorization_phone)
    protected lateinit var mPhone: EditText
    @BindView(R.id.authorization_submit)
    protected lateinit var mSubmit: Button
    @BindView(R.id.authorization_password_area)
    protected lateinit var mPasswordArea: View
    @BindView(R.id.authorization_password)
    protected lateinit var mPassword: EditText
    @BindView(R.id.authorization_nickname)
    protected lateinit var mNickname: EditText
    @BindView(R.id.authorization_register_area)
    protected lateinit var mRegisterArea: View
    @BindView(R.id.authorization_code)
    protected lateinit var mCode: TextView
    @BindView(R.id.countDownChronometer)
    protected lateinit var mChronometer: CountDownChronometer
    @BindView(R.id.authorization_password_toggle)
    protected lateinit var mPasswordToggle: ImageView
    @BindView(R.id.authorization_get_password)
    protected lateinit var mGetPassword: View
    /**
     * Current step: -1 is the phone step, 1 is password sign-in and REGISTER_MODE (0) is
     * registration; within this file only resetToPhoneStep assigns it, always back to -1.
     */
    var authMode = -1
    /**
     * Whether mPassword shows plain text; onPasswordToggle flips it after each change.
     */
    var passwordVisible: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.authorization_frag, container, false)
        ButterKnife.bind(this, view)
        progressDialog = LoadingDialog(context)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the view model, to which every subscription made in this file was handed;
        // viewModel is lateinit, so this relies on onViewCreated having run.
        viewModel.dispose()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(@NonNull view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model gets this fragment as its view, so its callbacks can drive the UI.
        viewModel = AuthorizationViewModel(RepositoryProvider.provideAuthRepository(), this)
        mChronometer.setOnChronometerTickListener(object :
            CountDownChronometer.OnCountDownListener {
            override fun onFinish(chronometer: CountDownChronometer) {
                chronometer.isEnabled = true
                chronometer.text = getString(R.string.bind_code_hint)
            }

            override fun onTick(chronometer: CountDownChronometer) {
                // A tick that reads time 0 restores the button exactly as onFinish does, so either
                // path re-enables it.
                if (chronometer.time == 0L) {
                    chronometer.isEnabled = true
                    chronometer.text = getString(R.string.bind_code_hint)
                }
            }
        })

        // Editing the phone number after the first step returns the form to the phone step
        val phoneChanges = c0_2(mPhone.afterTextChangeEvents())
        // The predicate authMode != -1 is read again at each text change, so it follows the step
        // current at that moment.
        val phoneEdits = io.reactivex.internal.operators.observable.i_2(phoneChanges) { authMode != -1 }
        val unit = TimeUnit.MILLISECONDS
        // Waits for 300 ms without edits on the main thread, so typing five digits in quick
        // succession yields a single event after the last one.
        val debounced = phoneEdits.debounce(300L, unit, AndroidSchedulers.mainThread())
        val defaultConsumer = Functions.emptyConsumer<Any?>()
        val defaultAction = Functions.EMPTY_ACTION
        // resetToPhoneStep(this) is the callback given to d_2, and the chain is started with a
        // bare subscribe().
        viewModel.addDisposable(io.reactivex.internal.operators.observable.d_2(
            debounced, { resetToPhoneStep(this) }, defaultConsumer, defaultAction
        ).subscribe())
        // throttleFirst lets the first click through and drops any further clicks within the next
        // 300 ms.
        val passwordClicks = ViewClicks.singleClicks(mGetPassword)
            .throttleFirst(300L, unit, AndroidSchedulers.mainThread())
        viewModel.addDisposable(io.reactivex.internal.operators.observable.d_2(
            passwordClicks, { clearInputs() }, defaultConsumer, defaultAction
        ).subscribe())
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Wipes password, nickname and code, then stops the countdown and restores its label so a new
     * code can be requested.
     */
    fun clearInputs() {
        mPassword.text.clear()
        mNickname.text.clear()
        mCode.text = ""
        // started is set first and updateRunning applies it, the same pairing onChronometer uses
        // to start the countdown.
        mChronometer.started = false
        mChronometer.updateRunning()
        mChronometer.setEnabled(true)
        mChronometer.setText("获取验证码")
    }

    @OnClick
    fun onPasswordToggle(view: View) {
        // Visible now means mask the text and show the hidden icon; otherwise remove the
        // transformation to reveal it, then flip the flag.
        if (passwordVisible) {
            mPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            mPasswordToggle.setImageResource(R.drawable.ic_password_invisible)
        } else {
            mPassword.transformationMethod = null
            mPasswordToggle.setImageResource(R.drawable.ic_password_visible)
        }
        passwordVisible = !passwordVisible
    }

    @OnClick
    fun onChronometer(view: View) {
        val phone = mPhone.text.toString()

        if (RegexUtils.isMobile(phone)) {
            val model = viewModel
            val disposable = model.repository.sendSms(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model.onSmsSent() }, { model.onError(it) })
            model.addDisposable(disposable)
            // Disables the tapped view; onFinish, or a tick that reads 0, turns it back on.
            view.isEnabled = false
            // time holds the end instant, 120,000 ms from now: at a clock of 1,000,000 ms the
            // countdown ends at 1,120,000 ms.
            mChronometer.time = System.currentTimeMillis() + 120 * 1000
            mChronometer.started = true
            mChronometer.updateRunning()
        } else {
            showSnackbar(getString(R.string.login_phone_hint))
        }
    }

    @OnClick
    fun onSubmit(view: View) {
        val phone = mPhone.text.toString()

        // At the phone step only the number is checked; a number that fails RegexUtils.isMobile
        // sends no request.
        if (authMode == -1) {
            if (RegexUtils.isMobile(phone)) {
                val model = viewModel
                val disposable = model.repository.checkAccount(phone)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ model.onAccountChecked(it) }, { model.onError(it) })
                model.addDisposable(disposable)
            } else {
                showSnackbar(getString(R.string.bind_correct_phone_hint))
            }
        } else if (authMode == 1) {
            // trim with it <= ' ' strips spaces and control characters from both ends, so a
            // password of only spaces counts as empty.
            val password = mPassword.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(password)) {
                showSnackbar(getString(R.string.login_pwd_hint))
                return
            }
            val model = viewModel
            val signIn = model.repository.signIn(phone, password)
                .observeOn(AndroidSchedulers.mainThread())
            // saveSession is passed to b_2 together with the sign-in Single, before onSignedIn
            // receives the result.
            val single = io.reactivex.internal.operators.single.b_2(signIn) { model.saveSession(it) }
            val disposable = single.subscribe({ model.onSignedIn(it) }, {
                model.onError(it)
            })
            model.addDisposable(disposable)
        } else if (authMode == REGISTER_MODE) {
            val password = mPassword.text.toString().trim { it <= ' ' }
            val nickname = mNickname.text.toString().trim { it <= ' ' }
            val code = mCode.text.toString().trim { it <= ' ' }
            // Accepts 6 to 16 characters after trimming: "abc12" (5) and a 17-character entry are
            // both rejected.
            if (TextUtils.isEmpty(password) || password.length > 16 || password.length < 6) {
                showSnackbar(getString(R.string.login_pwd_format_hint))
                return
            }
            // matches tests the whole string, so any nickname whose first character is a digit is
            // rejected: "9lives" fails, "lives9" passes.
            if (TextUtils.isEmpty(nickname) || nickname.matches(Regex("""^\d+.*"""))) {
                showSnackbar(getString(R.string.login_nick_hint))
                return
            }
            // Only emptiness is checked for the code; its format is not checked here.
            if (TextUtils.isEmpty(code)) {
                showSnackbar(getString(R.string.login_code_hint))
                return
            }
            val model = viewModel
            val disposable = model.repository.signUp(phone, password, code, nickname)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model.onSignedUp(it) }, { model.onError(it) })
            model.addDisposable(disposable)
        }

    }

    fun showSnackbar(msg: String) {
        // Hides the soft keyboard first, before the snackbar appears.
        KeyboardUtils.hideSoftInput(view, false)
        // LENGTH_INDEFINITE keeps it on screen until dismissed, here by the confirm action.
        val snackbar = Snackbar.make(mPhone, msg, Snackbar.LENGTH_INDEFINITE)
        val string: String = getString(R.string.confirm)
        val listener = View.OnClickListener { snackbar.dismiss() }
        // Reaches the action view through the snackbar's first child, cast to
        // SnackbarContentLayout, so that the action can be set up directly.
        val snackbarLayout = (snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout
        val mActionView = snackbarLayout.getActionView()
        // With a non-empty confirm label the action is shown and dismisses the snackbar when
        // tapped; an empty label hides it and clears its listener.
        if (!TextUtils.isEmpty(string)) {
            snackbar.hasAction = true
            mActionView.setVisibility(View.VISIBLE)
            mActionView.setText(string)
            mActionView.setOnClickListener(ActionClickListener(snackbar, listener))
        } else {
            mActionView.setVisibility(View.GONE)
            mActionView.setOnClickListener(null)
            snackbar.hasAction = false
        }
        snackbar.show()
    }

    companion object {
        const val REGISTER_MODE = 0

        @JvmStatic
        fun resetToPhoneStep(fragment: AuthorizationFragment) {
            fragment.let {
                it.mPasswordArea.visibility = View.GONE
                it.mRegisterArea.visibility = View.GONE
                it.mSubmit.text = it.getString(R.string.go_on)
                // The title is set only while the fragment is attached to an activity.
                if (it.activity != null) {
                    it.activity!!.setTitle(R.string.login_page_start_phone)
                }
                it.authMode = -1
            }
        }
    }
}
