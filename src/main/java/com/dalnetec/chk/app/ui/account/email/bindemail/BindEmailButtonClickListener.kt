/*
 * Serves several buttons of the email binding screen with one click listener, picking the action
 * by mode: 0 empties the address field, 1 validates the address and asks the view model for a
 * code, 2 goes back and any other value drops the field's focus. Every branch then reports the
 * click to the autotrack helper.
 */
package com.dalnetec.chk.app.ui.account.email.bindemail

import com.dalnetec.chk.app.ui.account.email.*
import android.view.View
import com.dalnetec.chk.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.binding.EmailVerifyBinding
import validation.isValidEmail

class BindEmailButtonClickListener(
    private val fragment: BindOrLoginEmailFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The double bang throws if the fragment's binding is null, so a click arriving
                // without a binding crashes here.
                val binding = fragment.binding!! as EmailVerifyBinding
                binding.inputMail.editText.text?.clear()
            }
            1 -> {
                val binding = fragment.binding!! as EmailVerifyBinding
                // A null text becomes an empty string, which isValidEmail then rejects or accepts
                // like any other input.
                val value = binding.inputMail.editText.text?.trim()?.toString().orEmpty()
                if (isValidEmail(value.trim().toString())) {
                    // The address is stored first because the send call below reads it back from
                    // fragment.email.
                    fragment.email = value.trim().toString()
                    binding.inputMail.emailLoadingProgress.visibility = View.VISIBLE
                    binding.inputMail.sendingText.text = fragment.getString(R.string.email_sending_code)
                    // The button stops taking taps while the request runs, so repeated taps do not
                    // start more sends.
                    binding.inputMail.sendButton.isClickable = false
                    fragment.getViewModel().sendBindEmailCode(fragment.email, fragment.loginType, false)
                } else {
                    // An invalid address turns the field red, shows the message and disables
                    // sending, without contacting the view model.
                    binding.inputMail.inputContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                    binding.inputMail.errorText.text = fragment.getString(R.string.email_bind_email_invalid)
                    binding.inputMail.errorText.visibility = View.VISIBLE
                    binding.inputMail.sendButton.isEnabled = false
                }
            }
            2 -> fragment.requireActivity().onBackPressed()
            else -> {
                val binding = fragment.binding!! as EmailVerifyBinding
                binding.inputMail.editText.clearFocus()
            }
        }
        // This runs after every branch, the invalid address included.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
