/*
 * Slides the steps of the email screens sideways, with the direction given by the sign of the
 * distance. It also gives the views of the email bindings the names the screens use. Several of
 * these names point to one view.
 */
package com.dalnetec.chk.app.ui.account.email

import android.view.View
import app.binding.BindEmailBinding
import app.binding.ChangeEmailVerifyBinding
import app.binding.EmailChangeBinding
import app.binding.VerifyEmailCodeBinding

/** Steps of the e-mail screens slide in from the right, or from the left when going back. */
fun View.showView() = slide(true, 1f)

fun View.hideView() = slide(false, -1f)

fun View.showViewBack() = slide(true, -1f)

fun View.hideViewBack() = slide(false, 1f)

/**
 * Positive direction means the right-hand side. With width 1080, showView starts at +1080 and
 * moves to 0, and hideView moves from 0 to -1080. showViewBack and hideViewBack mirror these.
 */
private fun View.slide(show: Boolean, direction: Float) {
    // Before layout the width is 0, so the screen width is used instead.
    val distance = (if (width > 0) width else resources.displayMetrics.widthPixels) * direction
    // Stops any running slide, and with it a pending end action that would otherwise hide a view
    // now being shown.
    animate().cancel()
    if (show) {
        visibility = View.VISIBLE
        translationX = distance
        animate().translationX(0f).setDuration(250L).start()
    } else {
        translationX = 0f
        animate().translationX(distance).setDuration(250L).withEndAction {
            visibility = View.GONE
            // Reset after hiding, so the next show starts from a known position.
            translationX = 0f
        }.start()
    }
}

// The e-mail screens read the views of their bindings under these names.
val BindEmailBinding.inputMailRootView get() = rootView
val BindEmailBinding.editText get() = editEmail
val BindEmailBinding.title get() = bindEmailTitle
val BindEmailBinding.desc get() = bindEmailDes
/**
 * nextButton and sendButton are the same button.
 */
val BindEmailBinding.nextButton get() = btnSendCode
val BindEmailBinding.sendButton get() = btnSendCode
/**
 * sendCodeText and sendingText are the same view.
 */
val BindEmailBinding.sendCodeText get() = sendStatus
val BindEmailBinding.sendingText get() = sendStatus
/**
 * editBackground and inputContainer are the same container.
 */
val BindEmailBinding.editBackground get() = editEmailContainer
val BindEmailBinding.inputContainer get() = editEmailContainer
val BindEmailBinding.errorText get() = editEmailCheck

val VerifyEmailCodeBinding.verifyCodeRootView get() = rootView
val VerifyEmailCodeBinding.resendLink get() = emailCodeAgain
val VerifyEmailCodeBinding.countdownText get() = emailCodeAgainTime
val VerifyEmailCodeBinding.verifyDes get() = verifyCodeDes

val ChangeEmailVerifyBinding.inputMailRoot get() = inputMail
val ChangeEmailVerifyBinding.verifyCodeRoot get() = verifyCode

val EmailChangeBinding.editCurrentEmail get() = currentEmailInput
val EmailChangeBinding.editCurrentEmailCheck get() = currentEmailCheck
val EmailChangeBinding.editNewEmail get() = newEmailInput
val EmailChangeBinding.clearTextTwo get() = clearTextButton
val EmailChangeBinding.emailLoadingProgress get() = loadingProgress
val EmailChangeBinding.root get() = rootView
