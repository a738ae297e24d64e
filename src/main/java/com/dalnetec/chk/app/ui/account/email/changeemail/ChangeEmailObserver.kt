/*
 * Drives two unrelated observers through one class, with type choosing how trigger is cast. Type 0
 * treats trigger as ChangeEmailFragment and reacts to EmailState changes: INPUT_EMAIL restores the
 * input layout, recomputes the send button and installs the focus and click listeners, while
 * VERIFY_CODE switches to the code layout and prepares its field. Any other type treats trigger as
 * AuthManager and forwards an AuthResult to its matching callback, then resets the stored result.
 */
package com.dalnetec.chk.app.ui.account.email.changeemail

import com.dalnetec.chk.app.ui.account.email.*
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.email.EmailState
import group.deny.snsauth.AuthCancel
import group.deny.snsauth.AuthFailure
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthResult
import group.deny.snsauth.AuthSuccess
import validation.EmailValidator

class ChangeEmailObserver(private val trigger: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(type){
            0 ->{
                // Unchecked cast; a trigger of another type throws ClassCastException here.
                trigger as ChangeEmailFragment
                // States other than the two below are ignored.
                when(t){
                    EmailState.INPUT_EMAIL ->{
                        // Animates back only when the input layout is hidden, as after
                        // VERIFY_CODE; when it is already visible nothing is animated.
                        if (trigger.inputEmailRoot.root.visibility == View.GONE){
                            trigger.showLayoutBack(trigger.inputEmailRoot.root)
                            trigger.hideLayoutBack(trigger.verifyCodeRoot.root)
                        }

                        trigger.inputEmailRoot.currentEmailInput.requestFocus()

                        // Undoes the unclickable state set while a code was being sent.
                        trigger.inputEmailRoot.sendCodeButton.isClickable = true
                        val newEmail = trigger.inputEmailRoot.newEmailInput.text?.trim()
                        // Enabled only with a valid new email, a non-empty current email and no error shown
                        trigger.inputEmailRoot.sendCodeButton.isEnabled = !(trigger.isCheckShowing() || (newEmail.isNullOrEmpty()) || !EmailValidator.isValid(newEmail.toString()) || trigger.inputEmailRoot.currentEmailInput.text?.trim().toString().isEmpty())


                        trigger.inputEmailRoot.loadingProgress.visibility = View.GONE
                        trigger.inputEmailRoot.sendStatus.text = trigger.getString(R.string.email_send_code)

                        // Listeners are recreated each time this state is entered; setting them
                        // replaces the previous ones rather than adding more.
                        trigger.inputEmailRoot.currentEmailInput.onFocusChangeListener = ChangeEmailFocusListener(trigger, 0)
                        trigger.inputEmailRoot.newEmailInput.onFocusChangeListener = ChangeEmailFocusListener(trigger, 1)

                        trigger.inputEmailRoot.clearTextButton.setOnClickListener(ChangeEmailClickListener(trigger, 0))
                        trigger.inputEmailRoot.root.setOnClickListener(ChangeEmailClickListener(trigger, 1))
                        trigger.inputEmailRoot.sendCodeButton.setOnClickListener(ChangeEmailClickListener(trigger, 2))
                    }
                    EmailState.VERIFY_CODE ->{
                        trigger.binding.toolbar.title = trigger.getString(R.string.email_setup_verify_code_status)

                        trigger.showLayout(trigger.verifyCodeRoot.root)
                        trigger.hideLayout(trigger.inputEmailRoot.root)

                        trigger.verifyCodeRoot.editEmailCode.requestFocus()
                        trigger.verifyCodeRoot.editEmailCode.text?.clear()

                        trigger.verifyCodeRoot.editEmailCode.setHighlightPaintColor(Color.parseColor("#F6F6F6"))
                        trigger.verifyCodeRoot.editEmailCode.setTextPaintColor(Color.parseColor("#000000"))
                        trigger.verifyCodeRoot.editEmailCode.setFieldColor(Color.parseColor("#F6F6F6"))
                        trigger.verifyCodeRoot.editEmailCode.setFieldBgColor(Color.parseColor("#F6F6F6"))

                        // Fills the description with fragment.email, the address stored when the
                        // send button's checks passed.
                        trigger.verifyCodeRoot.verifyCodeDes.text = trigger.getString(R.string.email_verify_code_des, trigger.email)
                        trigger.verifyCodeRoot.emailCodeAgain.setHighlightColor(Color.parseColor("#00000000"))

                        // A null result counts as available; only an explicit false passes false.
                        trigger.setSendAgainText(trigger.viewModel.isResendAvailable(trigger.email) != false)
                    }
                }
            }
            else ->{
                // A value that is not an AuthResult, null included, is ignored.
                trigger as AuthManager
                (t as? AuthResult)?.let {
                    // Results of any other AuthResult type are not forwarded but are still cleared
                    // below.
                    when(it){
                        is AuthSuccess ->{
                            // The callbacks are nullable; an unset one is skipped.
                            trigger.onSuccess?.invoke(it.first, it.second)
                        }
                        is AuthFailure ->{
                            trigger.onFailure?.invoke(it.first, it.second)
                        }
                        is AuthCancel ->{
                            trigger.onCancel?.invoke(it.first, it.second)
                        }
                        else ->{}
                    }
                    // Clear the handled result
                    trigger.getAuthFragment().getAuthViewModel().getAuthResult().value = null
                }
            }
        }
    }
}
