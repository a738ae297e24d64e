/*
 * Screen that binds a phone number to the account: it validates the typed number and SMS code,
 * asks BindPhoneViewModel either to send a code or to bind, and reacts to the view model's two
 * subjects. onCreate must build the view model before subscribing, because both subscriptions read
 * its subjects. The subscriptions are kept in disposables and are cleared in onDestroy, together
 * with disposing the view model. Clicks on the submit button and on the countdown chronometer both
 * go through onClick.
 */
package com.dalnetec.chk.app.ui.account.phone

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.holder.MessageBar
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.view.LoadingDialog
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.widget.CountDownChronometer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import listener.TickListener
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class BindPhoneActivity : BaseActivity(), View.OnClickListener {
   
    lateinit var phoneInput: EditText

    lateinit var codeInput: EditText

    lateinit var codeTimer: CountDownChronometer

    lateinit var submitButton: Button

    lateinit var toolbar: Toolbar

    lateinit var viewModel: BindPhoneViewModel

    lateinit var loadingDialog: LoadingDialog

    /**
     * Holds the two subject subscriptions made in onCreate; clear() in onDestroy disposes them so
     * no later event reaches a destroyed activity.
     */
    val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bind_phone_act)
       
        phoneInput = findViewById(R.id.bind_phone_number)
        codeInput = findViewById(R.id.bind_code)
        codeTimer = findViewById(R.id.bind_code_chronometer)
        submitButton = findViewById(R.id.bind_submit)
        toolbar = findViewById(R.id.toolbar)
        
        toolbar.title = getString(R.string.bind_toolbar_title)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        
        // The user cannot dismiss it with back or an outside touch while a bind is running;
        // showMessage dismisses it when any message arrives.
        loadingDialog = LoadingDialog(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            message = getString(R.string.bind_binding_hint)
        }

        submitButton.setOnClickListener(this)
        codeTimer.setOnClickListener(this)
        codeTimer.setOnChronometerTickListener(TickListener(this, 20))

        viewModel = BindPhoneViewModel(StoreProvider.createRankingRepository(), StoreProvider.createAuthRepository())
        
        val successSubject = viewModel.successSubject
        // successSubject events go to a BindPhoneConsumer of type 0. With
        // Functions.ON_ERROR_MISSING, an error on this stream is not handled here and goes to
        // RxJava's global error handler.
        disposables.add(
            androidx.work.impl.e_2.i(successSubject, successSubject, "hide(...)")
                .b(of.c_2.a())
                .e(
                    BindPhoneConsumer(this@BindPhoneActivity, 0),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        )
         
        val messageSubject = viewModel.messageSubject
        // messageSubject events go to a BindPhoneConsumer of type 1, with the same error handling.
        disposables.add(
            androidx.work.impl.e_2.i(messageSubject, messageSubject, "hide(...)")
                .b(of.c_2.a())
                .e(
                    BindPhoneConsumer(this@BindPhoneActivity, 1),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
        disposables.clear()
    }

    override fun onClick(v: View) {
        val phone = phoneInput.text.toString()
        val code = codeInput.text.toString()

        // This runs before the view id is checked, so both sending a code and submitting need a
        // valid number. matches() requires the whole text to be 1, then one of 3, 5, 6, 7, 8 or 9,
        // then nine more digits: 13812345678 passes, while 12812345678 or any 12-digit input
        // fails.
        if (!Pattern.compile("1[356789]\\d{9}").matcher(phone).matches()) {
            ToastUtil.markInputError(v, false)
            showMessage(getString(R.string.bind_correct_phone_hint))
      
            return
        }
        when (v.id) {
            R.id.bind_submit -> {
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.markInputError(v, false)
                    MessageBar.make(v, getString(R.string.bind_correct_phone_code)).show()
                
                    return
                }
                loadingDialog.show()
                viewModel.bind(phone, code)
            }
            R.id.bind_code_chronometer -> {
                viewModel.getCode(phone)
                v.isEnabled = false
                // Counts down two minutes (now plus 120000 ms); the clicked view was disabled on
                // the line above, so repeated taps cannot request another code.
                codeTimer.setTime(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(2))
                codeTimer.isCountDown = true
                codeTimer.startCountDown()
            }
        }
     
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation closes the screen, and the event is still passed to super for every item.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    
    }
    
    /**
     * Dismisses the loading dialog first, so an error or status message after a bind attempt does
     * not leave the blocking dialog on screen.
     */
    private fun showMessage(message: String) {
        loadingDialog.dismiss()
        MessageBar.make(window.decorView, message).show()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
