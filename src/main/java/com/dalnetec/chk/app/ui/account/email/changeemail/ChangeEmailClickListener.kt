/*
 * Handles clicks on the change-email input screen, with the constructor's type choosing the
 * action: 0 empties the new email field, 1 drops its focus, 2 validates both fields and requests a
 * code, and any other value goes back. It reads and writes views and fields of the passed
 * ChangeEmailFragment, and each branch reports the click to SensorsDataAutoTrackHelper after
 * acting.
 */
package com.dalnetec.chk.app.ui.account.email.changeemail

import com.dalnetec.chk.app.ui.account.email.*
import android.view.View
import com.dalnetec.chk.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import validation.EmailValidator

class ChangeEmailClickListener(private val fragment: ChangeEmailFragment, private val type: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(type){
            0 ->{
                fragment.inputEmailRoot.newEmailInput.text?.clear()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 ->{
                fragment.inputEmailRoot.newEmailInput.clearFocus()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 ->{
                // Surrounding spaces are ignored, but any other difference from
                // fragment.emailPrefix, including letter case, counts as a wrong current email.
                val currentEmail = fragment.inputEmailRoot.currentEmailInput.text?.trim().toString().trim()
                if (currentEmail != fragment.emailPrefix){
                    fragment.inputEmailRoot.currentEmailCheck.text = fragment.getString(R.string.email_enter_current_error)
                    fragment.inputEmailRoot.currentEmailCheck.visibility = View.VISIBLE
                    fragment.inputEmailRoot.currentEmailInput.setBackgroundResource(R.drawable.bg_email_edit_current_error)
                    fragment.inputEmailRoot.sendCodeButton.isEnabled = false
                }else{
                    val newEmail = fragment.inputEmailRoot.newEmailInput.text?.trim().toString().trim()
                    if (!EmailValidator.isValid(newEmail) ){
                        fragment.inputEmailRoot.editEmailCheck.text = fragment.getString(R.string.email_bind_email_invalid)
                        fragment.inputEmailRoot.editEmailCheck.visibility = View.VISIBLE
                        fragment.inputEmailRoot.newEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                        fragment.inputEmailRoot.sendCodeButton.isEnabled = false
                    }else if (newEmail == fragment.userEmail){
                        fragment.inputEmailRoot.editEmailCheck.text = fragment.getString(R.string.email_enter_same_new)
                        fragment.inputEmailRoot.editEmailCheck.visibility = View.VISIBLE
                        fragment.inputEmailRoot.newEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                        fragment.inputEmailRoot.sendCodeButton.isEnabled = false
                    }else
                    {
                        // Stored on the fragment because the VERIFY_CODE observer later shows it
                        // and asks the view model whether a resend is available for it.
                        fragment.email = newEmail.trim()
                        fragment.inputEmailRoot.loadingProgress.visibility = View.VISIBLE
                        // Made unclickable rather than disabled while the request runs; the
                        // INPUT_EMAIL observer makes it clickable again.
                        fragment.inputEmailRoot.sendCodeButton.isClickable = false
                        fragment.inputEmailRoot.sendStatus.text = fragment.getString(R.string.email_sending_code)
                        fragment.viewModel.sendCode(fragment.email, fragment.codeType, false)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else ->{
                // In ChangeEmailActivity this first returns to the input step when another step is
                // showing.
                fragment.activity?.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
