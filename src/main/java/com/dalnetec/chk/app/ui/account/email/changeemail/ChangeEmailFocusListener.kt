/*
 * Validates a field when it loses focus: type 0 checks that the current email matches
 * fragment.emailPrefix, and any other type checks the new email with EmailValidator. A failed
 * check shows the matching error text and background and disables the send button; a passing check
 * changes nothing, so an error shown earlier stays.
 */
package com.dalnetec.chk.app.ui.account.email.changeemail

import com.dalnetec.chk.app.ui.account.email.*
import android.view.View
import com.dalnetec.chk.app.R
import validation.EmailValidator

class ChangeEmailFocusListener(private val fragment: ChangeEmailFragment, private val type: Int) : View.OnFocusChangeListener{

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when(type){
            0 ->{
                // Nothing runs on gaining focus, so errors appear only after the user leaves the
                // field.
                if (!hasFocus){
                    val currentEmail = fragment.inputEmailRoot.currentEmailInput.text?.trim().toString().trim()
                    if (currentEmail != fragment.emailPrefix){
                        fragment.inputEmailRoot.currentEmailCheck.text = fragment.getString(R.string.email_enter_current_error)
                        fragment.inputEmailRoot.currentEmailCheck.visibility = View.VISIBLE
                        fragment.inputEmailRoot.currentEmailInput.setBackgroundResource(R.drawable.bg_email_edit_current_error)
                        fragment.inputEmailRoot.sendCodeButton.isEnabled = false
                    }
                }
            }
            else ->{
                if (!hasFocus){
                    // Named currentEmail but read from the new email field.
                    val currentEmail = fragment.inputEmailRoot.newEmailInput.text?.trim().toString().trim()
                    if (!EmailValidator.isValid(currentEmail)){
                        fragment.inputEmailRoot.editEmailCheck.text = fragment.getString(R.string.email_bind_email_invalid)
                        fragment.inputEmailRoot.editEmailCheck.visibility = View.VISIBLE
                        fragment.inputEmailRoot.newEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                        fragment.inputEmailRoot.sendCodeButton.isEnabled = false
                    }
                }
            }
        }

    }
}
