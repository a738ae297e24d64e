/*
 * Hosts the change-email flow: onCreate gets an activity-scoped ChangeEmailViewModel via
 * BindEmailViewModelFactory(1) and adds ChangeEmailFragment to the content view, and onBackPressed
 * reads the model's state so back leaves the activity only from EmailState.INPUT_EMAIL.
 */
package com.dalnetec.chk.app.ui.account.email.changeemail

import android.os.Bundle
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.ui.account.email.EmailState
import com.dalnetec.chk.app.ui.account.email.bindemail.BindEmailViewModelFactory
import androidx.lifecycle.ViewModelProvider

class ChangeEmailActivity : BaseActivity(){
    companion object{
        const val STATE_NONE = 0
    }

    lateinit var viewModel: ChangeEmailViewModel

    override fun onBackPressed() {
        when(viewModel.state.value){
            EmailState.INPUT_EMAIL ->{
                super.onBackPressed()
            }
            else ->{
                // Any later step goes back to the email input step
                viewModel.state.value = EmailState.INPUT_EMAIL
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, BindEmailViewModelFactory(1))
            .get(ChangeEmailViewModel::class.java)
        // Skipped on recreation, when the restored fragment already exists; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, ChangeEmailFragment()).commit()
    }
}
