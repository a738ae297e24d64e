/*
 * Runs a two-step email screen where the user enters an address and then a four-character code,
 * which either binds the email or signs in depending on the "type_key_code_type" argument.
 * `onAttach` stores that argument in `loginType` before `onViewCreated` uses it to pick titles,
 * labels and which view-model call to make. `onViewCreated` wires the layout to the view model:
 * the `state` LiveData swaps between the input and verify panels, and Rx subjects drive the resend
 * countdown, the code-sent confirmation, the final result and error display. Every Rx subscription
 * is added to `disposables`, and the `email` field is shared by the verify description,
 * `shouldSendCode` and the bind and login calls.
 */
package com.dalnetec.chk.app.ui.account.email.bindemail

import com.dalnetec.chk.app.ui.account.email.*
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.work.z_2
import app.binding.EmailVerifyBinding
import app.database.query.ActivityNavigator
import app.wrapper2.TaggedWrapper
import validation.EmailValidator
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.email.EmailBaseFragment
import com.dalnetec.chk.app.ui.account.email.EmailState
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.sensor.app.analytics.Analytics
import of.c_2

class BindOrLoginEmailFragment : EmailBaseFragment<EmailVerifyBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmailVerifyBinding {
        return EmailVerifyBinding.bind(
            inflater.inflate(
                R.layout.fragment_bind_email, container,
                false
            )
        )
    }

    /**
     * Built from `requireActivity()`, so the first access must come after the fragment is
     * attached, or it throws.
     */
    private val mViewModel by lazy {
        TaggedWrapper(
            this.requireActivity(),
            BindEmailViewModelFactory(0)
        ).getViewModel(BindOrLoginEmailViewModel::class.java)
    }

    /**
     * Starts empty. It is read when the verify panel is shown and when a full code is submitted.
     */
    internal var email = ""

    /**
     * Compared against "bind", "reset_email" and "login". Any other value, including the empty
     * default, falls into the `else` branches below.
     */
    internal var loginType: String = ""

    /**
     * Exposes the lazily built view model, for example to the click listeners that receive this
     * fragment.
     */
    fun getViewModel() = mViewModel

    /**
     * Rebuilds the whole text on every call. The span covers the final four characters, so for a
     * 20-character string it runs from index 16 to 20. A string shorter than four characters would
     * give a negative start index.
     */
    fun setResendCodeText(isResend: Boolean) {
        val des = getString(R.string.email_sending_code_again)
        val ss = SpannableStringBuilder(des)
        // The last four characters form the clickable resend link.
        ss.setSpan(
            EmailActionClickListener(
                Color.parseColor(
                    if (isResend) "#FF2C67AC" else "#999999"
                ), this, 0
            ),
            des.length - 4,
            des.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without `LinkMovementMethod`, taps on the clickable span would not reach its listener.
        binding.verifyCode.resendLink.movementMethod = LinkMovementMethod.getInstance()
        binding.verifyCode.resendLink.text = ss
    }

    override fun getScreenName() = ""

    /**
     * Reading the argument here ensures `loginType` is set before `onViewCreated` uses it. If
     * there are no arguments, it stays "".
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this@BindOrLoginEmailFragment.arguments?.let {
            this.loginType = it.getString("type_key_code_type") ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The input panel is always shown first, whatever the saved state.
        binding.inputMail.inputMailRootView.visibility = View.VISIBLE
        binding.verifyCode.verifyCodeRootView.visibility = View.GONE

        binding.toolbar.setNavigationOnClickListener(
            BindEmailButtonClickListener(
                this,
                2
            )
        )
        // Only "reset_email" gets the change-email title. "bind" and every other value use the
        // connect title.
        binding.toolbar.title = when (this.loginType) {
            "bind" -> getString(R.string.account_email_to_connect)
            "reset_email" -> getString(R.string.email_change_email)
            else -> getString(R.string.account_email_to_connect)
        }
        binding.inputMail.inputMailRootView.setOnClickListener(
            BindEmailButtonClickListener(
                this,
                3
            )
        )

        // When a tick is positive, the resend link is disabled and the countdown is shown. For
        // example, 42 is formatted into the countdown string. Zero or below re-enables the link
        // and hides the countdown.
        disposables.add(mViewModel.tickSubject.hide().observeOn(c_2.a())
            .subscribe {
                if (it > 0) {
                    binding.verifyCode.resendLink.isEnabled = false
                    binding.verifyCode.countdownText.visibility = View.VISIBLE
                    binding.verifyCode.countdownText.text = String.format(
                        getString(R.string.email_sending_code_again_time),
                        it
                    )
                    setResendCodeText(false)

                } else {
                    binding.verifyCode.resendLink.isEnabled = true
                    // Hidden text is reset to 60 so it reads correctly when the next countdown
                    // starts.
                    binding.verifyCode.countdownText.text = String.format(
                        getString(R.string.email_sending_code_again_time),
                        60L
                    )
                    binding.verifyCode.countdownText.visibility = View.GONE
                    setResendCodeText(true)
                }
            })
        // Tied to `viewLifecycleOwner`, so updates stop when the view is destroyed, even while the
        // fragment lives on.
        mViewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                EmailState.INPUT_EMAIL -> {

                    // The back animation runs only when returning from the verify step. On first
                    // entry the panel is already visible and nothing animates.
                    if (binding.inputMail.inputMailRootView.visibility == View.GONE) {
                        binding.inputMail.inputMailRootView.showViewBack()
                        binding.verifyCode.verifyCodeRootView.hideViewBack()
                    }
                    binding.inputMail.editEmail.requestFocus()
                    if (loginType == "bind") {
                        binding.inputMail.title.text = getString(R.string.email_enter_your_email_bind)
                        binding.inputMail.desc.text = getString(R.string.email_enter_your_email_des)
                        binding.inputMail.editEmail.hint =
                            getString(R.string.email_bind_hint_enter_email)
                    } else {
                        binding.inputMail.title.text = getString(R.string.email_enter_your_email_login)
                        binding.inputMail.desc.text =
                            getString(R.string.email_enter_your_email_des_login)
                        binding.inputMail.editEmail.hint =
                            getString(R.string.email_enter_email_login)
                    }

                    binding.inputMail.clearText.setOnClickListener(
                        BindEmailButtonClickListener(
                            this,
                            0
                        )
                    )


                    // Recomputed on entering this state. Next is enabled only when the trimmed
                    // text is non-empty and `EmailValidator` accepts it.
                    binding.inputMail.nextButton.isEnabled =
                        binding.inputMail.editEmail.text?.trim().isNullOrEmpty().not() &&
                                binding.inputMail.editEmail.text?.trim()?.let { text -> EmailValidator.isEmail(text) } == true
                    binding.inputMail.emailLoadingProgress.visibility = View.GONE
                    // Only "login" gets the login label. "bind", "reset_email" and other values
                    // show the send-code label.
                    if (loginType == "login") {
                        binding.inputMail.sendCodeText.text = getString(R.string.login_status_text)
                    } else {
                        binding.inputMail.sendCodeText.text = getString(R.string.email_send_code)
                    }
                    binding.inputMail.nextButton.isClickable = true

                    binding.inputMail.nextButton.setOnClickListener(
                        BindEmailButtonClickListener(
                            this,
                            1
                        )
                    )


                }

                EmailState.VERIFY_CODE -> {
                    binding.toolbar.title = getString(R.string.email_setup_verify_code_status)
                    binding.verifyCode.verifyCodeRootView.showView()
                    binding.inputMail.inputMailRootView.hideView()
                    binding.verifyCode.editEmailCode.requestFocus()
                    binding.verifyCode.editEmailCode.text?.clear()
                    binding.verifyCode.editEmailCode.setHighlightPaintColor(Color.parseColor("#F6F6F6"))
                    binding.verifyCode.editEmailCode.setTextPaintColor(Color.parseColor("#000000"))
                    binding.verifyCode.editEmailCode.setFieldColor(Color.parseColor("#FFCCCCCC"))
                    binding.verifyCode.editEmailCode.setFieldBgColor(Color.parseColor("#FFFFFFFF"))
                    binding.verifyCode.verifyDes.text =
                        getString(R.string.email_verify_code_des, email)
                    binding.verifyCode.resendLink.setHighlightColor(Color.parseColor("#00000000"))
                    // `!= false` treats both `true` and `null` as resend-enabled. Only an explicit
                    // `false` colours the link grey.
                    setResendCodeText(isResend = mViewModel.shouldSendCode(email) != false)
                }
                else -> {}
            }
        })

        // On each emission from the email field, the clear button shows only for non-blank text.
        // Next is re-validated, which also undoes a disable set by a 400 error. The error text is
        // set to INVISIBLE rather than GONE so the layout keeps its space.
        disposables.add(z_2.l(binding.inputMail.editEmail).subscribe {
            binding.inputMail.clearText.setVisibility(if (it.trim().isNullOrEmpty()) View.GONE else View.VISIBLE)
            binding.inputMail.nextButton.isEnabled =
                !it.trim().isNullOrEmpty() && EmailValidator.isEmail(it.trim())
            binding.inputMail.editBackground.setBackgroundResource(
                if (it.trim().isNullOrEmpty()) R.drawable.bg_email_edit else R.drawable.bg_email_edit_foucs
            )
            binding.inputMail.errorText.visibility = View.INVISIBLE
        })

        // Resets the loading state and confirms the send. A `false` value advances to VERIFY_CODE,
        // while `true` leaves the current state as is.
        disposables.add(
            mViewModel.codeSubject.hide().observeOn(c_2.a())
                .subscribe { isLogin ->
                    binding.inputMail.emailLoadingProgress.visibility = View.GONE
                    binding.inputMail.sendCodeText.text = getString(R.string.email_send_code)
                    binding.inputMail.nextButton.isClickable = true
                    ToastUtil.showToast(requireContext(), getString(R.string.email_send_code_success))
                    if (!isLogin) {
                        mViewModel.state.value = EmailState.VERIFY_CODE
                    }
                }
        )


        disposables.add(
            z_2.l(binding.verifyCode.editEmailCode)
                .subscribe {
                    // An empty code gets a faint highlight and one to three characters a darker
                    // one. Exactly four characters submits the code. Longer text matches no branch
                    // and does nothing.
                    when {
                        it.isEmpty() -> {
                            binding.verifyCode.editEmailCode.setHighlightPaintColor(Color.parseColor("#884A4A4A"))
                            binding.verifyCode.editEmailCode.setTextPaintColor(Color.parseColor("#000000"))
                            binding.verifyCode.editEmailCode.setFieldColor(Color.parseColor("#FFCCCCCC"))
                            binding.verifyCode.editEmailCode.setFieldBgColor(Color.parseColor("#FFFFFF"))
                        }

                        it.length < 4 -> {
                            binding.verifyCode.editEmailCode.setHighlightPaintColor(Color.parseColor("#FF4A4A4A"))
                            binding.verifyCode.editEmailCode.setTextPaintColor(Color.parseColor("#000000"))
                            binding.verifyCode.editEmailCode.setFieldColor(Color.parseColor("#FFCCCCCC"))
                            binding.verifyCode.editEmailCode.setFieldBgColor(Color.parseColor("#FFFFFF"))
                        }

                        it.length == 4 -> {
                            // Only "bind" and "login" submit. For "reset_email", a four-character
                            // code triggers no call here.
                            if (loginType == "bind") {
                                // The length check uses the untrimmed text, so a code containing
                                // spaces is submitted trimmed and may end up shorter than four
                                // characters.
                                mViewModel.bindEmail(email, it.trim().toString(), "bind")
                            } else if (loginType == "login") {
                                mViewModel.emailCodeLogin(email, it.trim().toString())
                            }
                        }
                    }
                }
        )


        // The user is identified and success or failure is tracked from the boolean. The toast and
        // navigation afterwards depend only on `loginType`, and the activity is finished in both
        // cases.
        disposables.add(mViewModel.resultSubject.hide().observeOn(c_2.a())
            .subscribe {
                Analytics.identify(StoreProvider.userId())
                if (it) {
                    Analytics.trackLogin("email", null)
                } else {
                    Analytics.trackLoginFailed("email", "other", null, true)
                }
                if (loginType == "bind") {
                    ToastUtil.showToast(requireContext(), getString(R.string.email_bind_success))
                } else {
                    // Any non-bind type goes home and replaces any pending toast. `RESULT_OK` is
                    // set before `finish()` so the calling activity receives it.
                    ActivityNavigator.goHome()
                    ToastUtil.cancelToast(requireContext())
                    ToastUtil.showToast(requireContext(), getString(R.string.email_login_success))
                    requireActivity().setResult(Activity.RESULT_OK)
                }
                requireActivity().finish()
            }
        )

        // Errors are routed by the current state. A null state, or any state other than these two,
        // is ignored.
        disposables.add(
            mViewModel.chronoSubject.hide().observeOn(c_2.a())
                .subscribe {
                    val state = mViewModel.state.value

                    when (state) {
                        EmailState.INPUT_EMAIL -> {
                            binding.inputMail.emailLoadingProgress.visibility = View.GONE
                            binding.inputMail.nextButton.isClickable = true
                            binding.inputMail.sendCodeText.text = getString(R.string.email_send_code)
                            // A 400 error is shown inline under the field with an error
                            // background. Every other code is shown as a toast.
                            if (it.code == 400) {
                                binding.inputMail.editBackground.setBackgroundResource(
                                    R.drawable.bg_email_edit_error
                                )
                                binding.inputMail.errorText.text =
                                    a_2.i(requireContext(), it.message, it.code)
                                binding.inputMail.errorText.visibility = View.VISIBLE
                                // Next stays disabled until the next emission from the email field
                                // re-validates the text.
                                binding.inputMail.nextButton.isEnabled = false
                            } else {
                                ToastUtil.showToast(
                                    requireContext(),
                                    a_2.i(requireContext(), it.message, it.code)
                                )
                            }

                        }
                        // Colours the code field red and shows the error as a toast. The entered
                        // code is not cleared here.
                        EmailState.VERIFY_CODE -> {
                            binding.verifyCode.editEmailCode.setHighlightPaintColor(Color.parseColor("#E65751"))
                            binding.verifyCode.editEmailCode.setTextPaintColor(Color.parseColor("#E65751"))
                            binding.verifyCode.editEmailCode.setFieldColor(Color.parseColor("#FFEB5567"))
                            binding.verifyCode.editEmailCode.setFieldBgColor(Color.parseColor("#FFFFFF"))

                            ToastUtil.showToast(
                                requireContext(),
                                a_2.i(requireContext(), it.message, it.code)
                            )
                        }
                        else -> {}
                    }

                }
        )
    }
}
