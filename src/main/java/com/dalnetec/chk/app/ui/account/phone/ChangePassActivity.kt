/*
 * Screen for resetting the password with a phone number, an SMS code and a new password, backed by
 * ChangePassViewModel. onClick checks the phone for code and submit clicks, then either requests a
 * code and starts a two-minute countdown, or submits the change while a blocking dialog shows. A
 * success event from the view model dismisses the dialog and finishes the activity. Any message,
 * including errors, is shown through showMessage, which also dismisses the dialog. Both
 * subscriptions sit in disposables, which onDestroy clears before disposing the view model.
 */
package com.dalnetec.chk.app.ui.account.phone

import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import app.holder.MessageBar
import callback.TickCallback
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.view.LoadingDialog
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.widget.CountDownChronometer
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class ChangePassActivity : BaseActivity(), View.OnClickListener {

    lateinit var phoneInput: EditText
    lateinit var passwordInput: EditText
    lateinit var codeInput: EditText
    lateinit var passwordToggle: ImageView
    lateinit var codeTimer: CountDownChronometer
    lateinit var submitButton: Button

    lateinit var toolbar: Toolbar

    lateinit var viewModel: ChangePassViewModel

    /**
     * False while the password is masked; it is flipped after each toggle click handled in
     * onClick.
     */
    var passwordVisible = false
    val disposables = CompositeDisposable()

    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_pass_act)
        phoneInput = findViewById(R.id.change_phone_number)
        passwordInput = findViewById(R.id.change_phone_pass)
        codeInput = findViewById(R.id.change_code)

        passwordToggle = findViewById(R.id.change_phone_pass_toggle)
        submitButton = findViewById(R.id.change_submit)

        toolbar = findViewById(R.id.toolbar)

        codeTimer = findViewById(R.id.change_code_chronometer)

        intent.getBooleanExtra("reset", false)
        toolbar.title = getString(R.string.pwd_toolbar_reset)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        loadingDialog = LoadingDialog(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            message = ""
        }

        submitButton.setOnClickListener(this)
        codeTimer.setOnClickListener(this)
        codeTimer.setOnChronometerTickListener(TickCallback(this, 23))
        viewModel = ChangePassViewModel(StoreProvider.createRankingRepository(), StoreProvider.createAuthRepository())
        passwordToggle.setOnClickListener(PasswordToggleClickListener(this))
        // A success event ends the flow: the dialog is dismissed and the screen closes.
        disposables.add(viewModel.successSubject.hide().observeOn(of.c_2.a()).subscribe { loadingDialog.dismiss(); finish() })
        // Message events are cast to String before display, so only String values may be emitted
        // on messageSubject.
        disposables.add(viewModel.messageSubject.hide().observeOn(of.c_2.a()).subscribe { showMessage(it as String) })
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        viewModel.dispose()
    }

    override fun onClick(v: View) {
        var phone: String? = phoneInput.text.toString()
        // The password is trimmed, so surrounding spaces do not count toward the six-character
        // minimum checked on submit.
        val password = passwordInput.text.toString().trim()
        val code = codeInput.text.toString()

        // The phone is checked only while phoneInput is enabled. It uses the same pattern as the
        // bind screen: eleven digits, starting with 1 and then 3, 5, 6, 7, 8 or 9.
        if (v.id != R.id.change_phone_pass_toggle && phoneInput.isEnabled && !Pattern.compile("1[356789]\\d{9}").matcher(phone).matches()) {
            ToastUtil.markInputError(v, false)
            showMessage(getString(R.string.bind_correct_phone_hint))
            
            return
        }

        // TextUtils.isEmpty(null) is always true, so the phone number is kept
        if (!TextUtils.isEmpty(null)) {
            phone = null
        }

        // The phone check above runs first for every clicked view except the password toggle.
        when (v.id) {
            R.id.change_submit -> {
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.markInputError(v, false)
                    showMessage(getString(R.string.bind_correct_phone_code))
                    return
                }
                // Example: "  abc12  " trims to abc12, which has five characters and is rejected;
                // abc123 passes.
                if (TextUtils.isEmpty(password) || password.length < 6) {
                    ToastUtil.markInputError(v, false)
                    showMessage(getString(R.string.pwd_new_pwd_hint))
                    return
                }

                loadingDialog.show()
                viewModel.changePass(phone!!, password, code)
            }
            R.id.change_code_chronometer -> {
                viewModel.getCode(phone!!)
                v.isEnabled = false
                // Same two-minute countdown as the bind screen, with the clicked view disabled
                // first.
                codeTimer.setTime(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(2))
                codeTimer.isCountDown = true
                codeTimer.startCountDown()
            }
            R.id.change_phone_pass_toggle -> {
                // When the password is visible, this restores the mask and the invisible icon;
                // when it is masked, a null transformation method shows the text in plain.
                if (passwordVisible) {
                    passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                    passwordToggle.setImageResource(R.drawable.ic_password_invisible)
                } else {
                    passwordInput.transformationMethod = null
                    passwordToggle.setImageResource(R.drawable.ic_password_visible)
                }
                passwordVisible = !passwordVisible
            }
        }
        
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up navigation behaves like the back button here.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Dismisses the loading dialog before showing any message, so a failed submit does not leave
     * the non-cancelable dialog on screen.
     */
    private fun showMessage(message: String) {
        loadingDialog.dismiss()
        MessageBar.make(window.decorView, message).show()
    }
}
