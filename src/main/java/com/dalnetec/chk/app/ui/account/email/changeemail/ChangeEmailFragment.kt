/*
 * Runs the two-step email change screen, showing either the address-input layout or the
 * code-verification layout depending on the shared view model's state. The view model reports
 * results back through its Rx subjects, and each handler below updates views on the main thread.
 * Text changes in the address fields enable the send button. A four-character code triggers the
 * change request. A countdown controls when a resend is allowed. Each subscription is added to the
 * base class's disposables, and every view access depends on the lateinit bindings set in
 * onViewCreated.
 */
package com.dalnetec.chk.app.ui.account.email.changeemail

import com.dalnetec.chk.app.ui.account.email.*
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.email.EmailBaseFragment
import com.dalnetec.chk.app.ui.account.email.EmailState
import com.dalnetec.chk.app.ui.account.email.bindemail.BindEmailViewModelFactory
import com.dalnetec.chk.app.ui.account.email.bindemail.EmailActionClickListener
import com.jakewharton.rxbinding3.widget.textChanges
import com.evbetor.app.util.ToastUtil
import android.support.v4.media.session.a_2
import app.binding.ChangeEmailVerifyBinding
import app.binding.EmailChangeBinding
import app.binding.VerifyEmailCodeBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import model.UserInfo
import validation.EmailValidator

/**
 * Replaces the bound email: the current and the new address are entered first,
 * then the change is confirmed with the code sent by mail.
 */
class ChangeEmailFragment : EmailBaseFragment<ChangeEmailVerifyBinding>() {

    override fun getTitle(): String = ""

    /**
     * Built lazily against requireActivity(), so every fragment in the same activity that uses
     * this factory gets the same view model instance. It must not be touched before the fragment
     * is attached.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), BindEmailViewModelFactory(1))
            .get(ChangeEmailViewModel::class.java)
    }

    /**
     * Assigned from the outer binding at the start of onViewCreated. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mInputEmailRoot : EmailChangeBinding

    private lateinit var mVerifyCodeRoot : VerifyEmailCodeBinding

    /**
     * Sent as the address argument of changeEmail once four code characters are typed.
     */
    internal var email: String = ""

    internal var userEmail: String = ""

    /**
     * Everything before the '@' of the account email, filled in when userSubject emits.
     */
    internal var emailPrefix: String = ""

    /**
     * Keeps this default only when the fragment has no arguments bundle at all (see onAttach).
     */
    internal var codeType: String = "reset_email"

    /**
     * These accessors expose the private state to helpers that receive this fragment, such as
     * ChangeEmailObserver and EmailActionClickListener.
     */
    internal val inputEmailRoot get() = mInputEmailRoot

    internal val verifyCodeRoot get() = mVerifyCodeRoot

    internal val viewModel get() = mViewModel

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_change_email, parent, false)
        return ChangeEmailVerifyBinding.bind(view)
    }


    /**
     * When arguments exist but lack "type_key_code_type", codeType becomes an empty string rather
     * than keeping "reset_email".
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            codeType = it.getString("type_key_code_type") ?: ""
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            mInputEmailRoot = inputMailRoot
            mVerifyCodeRoot = verifyCodeRoot

            // The screen always opens on the address-input step, whatever state the view model
            // already holds. A state emission then switches the layout.
            mInputEmailRoot.root.visibility = View.VISIBLE
            mVerifyCodeRoot.root.visibility = View.GONE

            toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }
        }


        // The countdown drives the resend control. For example, an emission of 42 disables it and
        // shows the countdown text formatted with 42. An emission of 0 re-enables it and
        // pre-formats the text with 60 before hiding it.
        val againDisposable = mViewModel.timerSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { time: Long ->
                if(time > 0){
                    mVerifyCodeRoot.emailCodeAgain.isEnabled = false
                    mVerifyCodeRoot.emailCodeAgainTime.visibility = View.VISIBLE

                    mVerifyCodeRoot.emailCodeAgainTime.text = getString(R.string.email_sending_code_again_time).format(time)
                    setSendAgainText(false)
                }else{
                    mVerifyCodeRoot.emailCodeAgain.isEnabled = true

                    mVerifyCodeRoot.emailCodeAgainTime.text = getString(R.string.email_sending_code_again_time).format(60L)
                    mVerifyCodeRoot.emailCodeAgainTime.visibility = View.GONE
                    setSendAgainText(true)
                }
            }
            .subscribe()
        disposables.add(againDisposable)

        // Two observers are registered on the same LiveData. This one runs first for each state,
        // and the lambda below only toggles which step layout is visible.
        mViewModel.stateLiveData.observe(viewLifecycleOwner, ChangeEmailObserver(this, 0))
        mViewModel.stateLiveData.observe(viewLifecycleOwner) { state: EmailState ->
            when(state){
                EmailState.BIND_EMAIL -> {
                    mInputEmailRoot.root.visibility = View.VISIBLE
                    mVerifyCodeRoot.root.visibility = View.GONE
                }
                EmailState.VERIFY_CODE -> {
                    mInputEmailRoot.root.visibility = View.GONE
                    mVerifyCodeRoot.root.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        val user = mViewModel.userSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { userInfo: UserInfo ->
                userEmail = userInfo.email
                emailPrefix = userEmail.subSequence(0, userEmail.indexOf("@")).toString()
                val suffix = userEmail.subSequence(userEmail.indexOf("@"), userEmail.length).toString()
                mInputEmailRoot.emailSuffix.text = suffix
            }
            .subscribe()
        disposables.add(user)


        // RxBinding's textChanges emits the current text as soon as it is subscribed, so this
        // check also runs once during setup.
        val currentEmail = mInputEmailRoot.editCurrentEmail.textChanges()
            .doOnNext {
                val isColorFocus = it.trim().isNotEmpty()
                if(isColorFocus){
                    mInputEmailRoot.editCurrentEmail.setBackgroundResource(R.drawable.bg_email_edit_foucs_current)
                }else{
                    mInputEmailRoot.editCurrentEmail.setBackgroundResource(R.drawable.bg_email_edit_current)
                }

                // Editing the current address hides its error label, which lets isCheckShowing
                // stop blocking the button.
                mInputEmailRoot.editCurrentEmailCheck.visibility = View.INVISIBLE

                // Sending requires no visible error label, a non-blank current address, and a
                // non-blank new address that passes EmailValidator. For example, "a@b" fails
                // whenever the validator rejects it, even if the current address is filled in.
                val isEnable = isCheckShowing().not() && it.trim().isNotEmpty() &&
                    mInputEmailRoot.editNewEmail.text?.trim()?.isNotEmpty() == true &&
                    mInputEmailRoot.editNewEmail.text?.trim()?.let { newEmail -> EmailValidator.isValidEmail(newEmail) } == true
                mInputEmailRoot.sendCodeButton.isEnabled = isEnable
            }
            .subscribe()
        disposables.add(currentEmail)

        val newEmail = mInputEmailRoot.editNewEmail.textChanges()
            .doOnNext {
                val clearInput = mInputEmailRoot.clearTextTwo
                clearInput.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                // Typing in the new-address field clears the inline error and the error background
                // set by the 400 branch below.
                mInputEmailRoot.editEmailCheck.visibility = View.INVISIBLE

                mInputEmailRoot.newEmailContainer.setBackgroundResource(R.drawable.bg_email_edit)

                // Applies the same rule as the current-address handler, but from this side, so
                // editing either field re-evaluates the button.
                val isEnable = isCheckShowing().not() && it.trim().isNotEmpty() && EmailValidator.isValidEmail(it.trim()) && mInputEmailRoot.editCurrentEmail.text.toString().trim().isNotEmpty()
                mInputEmailRoot.sendCodeButton.isEnabled = isEnable
            }
            .subscribe()
        disposables.add(newEmail)


        val sendCodeResult = mViewModel.sendCodeSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { type: Boolean ->
                val email = mInputEmailRoot.editCurrentEmail.text?.trim().toString()
                // A send result ends the loading state. The progress bar is hidden and clicks are
                // restored on the button.
                mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
                mInputEmailRoot.sendCodeButton.setClickable(true)
                mInputEmailRoot.sendStatus.text = getString(R.string.email_send_code)

                val isColorFocus = email.isNotEmpty()
                if(isColorFocus){
                    mInputEmailRoot.editCurrentEmail.setBackgroundResource(R.drawable.bg_email_edit_foucs_current)
                }else{
                    mInputEmailRoot.editCurrentEmail.setBackgroundResource(R.drawable.bg_email_edit_current)
                }

                ToastUtil.show(requireContext(), getString(R.string.email_send_code_success))
                // a resent code keeps the current step
                if(type.not()){
                    mViewModel.stateLiveData.value = EmailState.VERIFY_CODE
                }
            }
            .subscribe()
        disposables.add(sendCodeResult)

        val emailCode = mVerifyCodeRoot.editEmailCode.textChanges()
            .doOnNext {
                // Only length decides the action. Length 4 submits the code with codeType, while
                // lengths 1 to 3 and 0 reset the field colours away from the error colours set by
                // the error handler. Because the whole text is used, each new emission at length 4
                // submits again.
                when(it.length){
                    4-> {
                        mViewModel.changeEmail(email, it.trim().toString(), codeType)
                    }
                    in 1..3 -> {
                        mVerifyCodeRoot.editEmailCode.highlightPaintColor = Color.parseColor("#e1e1e1")
                        mVerifyCodeRoot.editEmailCode.textPaintColor = Color.parseColor("#000000")
                        mVerifyCodeRoot.editEmailCode.fieldColor = Color.parseColor("#F6F6F6")
                        mVerifyCodeRoot.editEmailCode.fieldBgColor = Color.parseColor("#F6F6F6")
                    }
                    0 -> {
                        mVerifyCodeRoot.editEmailCode.highlightPaintColor = Color.parseColor("#F6F6F6")
                        mVerifyCodeRoot.editEmailCode.textPaintColor = Color.parseColor("#000000")
                        mVerifyCodeRoot.editEmailCode.fieldColor = Color.parseColor("#F6F6F6")
                        mVerifyCodeRoot.editEmailCode.fieldBgColor = Color.parseColor("#F6F6F6")
                    }
                }
            }
            .subscribe()
        disposables.add(emailCode)

        // A successful verification shows a toast and closes the whole activity.
        val verifyResult = mViewModel.verifyResultSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                ToastUtil.show(requireContext(), getString(R.string.email_change_success))
                requireActivity().finish()
            }
            .subscribe()
        disposables.add(verifyResult)

        val errorResult = mViewModel.errorSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Errors are routed by the step being shown when they arrive, so a send failure
                // and a code failure are presented differently.
                when(mViewModel.stateLiveData.value){
                    EmailState.BIND_EMAIL, EmailState.INPUT_EMAIL -> {
                        mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
                        mInputEmailRoot.sendCodeButton.setClickable(true)
                        mInputEmailRoot.sendStatus.text = getString(R.string.email_send_code)

                        val msg = a_2.i(requireContext(), it.message, it.code)
                        // A 400 response is shown inline under the new address and disables the
                        // send button. The button stays disabled until that field is edited,
                        // because isCheckShowing stays true while the label is visible.
                        if(it.code == 400){
                            mInputEmailRoot.editEmailCheck.text = msg
                            mInputEmailRoot.editEmailCheck.visibility = View.VISIBLE
                            mInputEmailRoot.newEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                            mInputEmailRoot.sendCodeButton.isEnabled = false
                        }else{
                            ToastUtil.show(requireContext(), msg)
                        }
                    }
                    // On the verify step, the code field is switched to the error colours, which
                    // stay until the next typed character resets them.
                    EmailState.VERIFY_CODE -> {
                        mVerifyCodeRoot.editEmailCode.highlightPaintColor = Color.parseColor("#E65751")
                        mVerifyCodeRoot.editEmailCode.textPaintColor = Color.parseColor("#E65751")
                        mVerifyCodeRoot.editEmailCode.fieldColor = Color.parseColor("#FFF8F9")
                        mVerifyCodeRoot.editEmailCode.fieldBgColor = Color.parseColor("#FFF8F9")

                        val msg = a_2.i(requireContext(), it.message, it.code)
                        ToastUtil.show(requireContext(), msg)
                    }
                    else -> {}
                }
            }
            .subscribe()
        disposables.add(errorResult)
    }


    /**
     * Rebuilds the resend text each time the countdown ticks. Its clickable colour depends on
     * whether a resend is currently allowed.
     */
    internal fun setSendAgainText(isEnable: Boolean){
        val sendAgainText = getString(R.string.email_sending_code_again)
        val spannableStringBuilder = SpannableStringBuilder(sendAgainText)

        val color = Color.parseColor(if(isEnable) "#EB5567" else "#999999")
        // only the last four characters are clickable
        spannableStringBuilder.setSpan(
            // Mode 1 resends the code as a resend, so the verify step is kept.
            EmailActionClickListener(color, this, 1),
            sendAgainText.length-4,
            sendAgainText.length,
            android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod is what lets the TextView dispatch touches to clickable spans in its
        // text. Without it the span would not respond.
        mVerifyCodeRoot.emailCodeAgain.movementMethod = LinkMovementMethod.getInstance()
        mVerifyCodeRoot.emailCodeAgain.text = spannableStringBuilder
    }


    /**
     * Returns true while either inline error label is visible. Both text handlers use this to keep
     * the send button disabled.
     */
    internal fun isCheckShowing(): Boolean{
        return mInputEmailRoot.editCurrentEmailCheck.isVisible || mInputEmailRoot.editEmailCheck.isVisible
    }

}
