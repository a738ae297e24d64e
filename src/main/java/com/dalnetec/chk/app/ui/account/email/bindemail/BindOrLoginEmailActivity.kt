/*
 * Hosts BindOrLoginEmailFragment, creates its view model through BindEmailViewModelFactory and
 * hands the intent's code type to the fragment arguments. Back leaves the activity only from the
 * address step.
 */
package com.dalnetec.chk.app.ui.account.email.bindemail

import android.os.Bundle
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.ui.account.email.EmailState
import app.wrapper2.TaggedWrapper

class BindOrLoginEmailActivity : BaseActivity() {

    lateinit var mViewModel: BindOrLoginEmailViewModel
    /**
     * Stays "bind" until onCreate reads the intent.
     */
    var codeType: String = "bind"

    /**
     * Back from the address step uses the default handling; any other state is handed to state.i
     * with INPUT_EMAIL instead.
     */
    override fun onBackPressed() {
        when (mViewModel.state.d()) {
            EmailState.INPUT_EMAIL -> super.onBackPressed()
            else -> mViewModel.state.i(EmailState.INPUT_EMAIL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is lateinit, so onBackPressed reaching it before this assignment throws
        // UninitializedPropertyAccessException.
        mViewModel =
            TaggedWrapper(this, BindEmailViewModelFactory(DEFAULT_MODE)).getViewModel(
                BindOrLoginEmailViewModel::class.java
            )
        // A missing extra falls back to "bind".
        codeType = intent.getStringExtra("type_key_code_type") ?: "bind"
        val fragmentManager = supportFragmentManager
        val transaction =
            androidx.privacysandbox.ads.adservices.java.internal.a_2.d(fragmentManager, fragmentManager)
        val fragment = BindOrLoginEmailFragment()
        fragment.arguments = Bundle().apply {
            // The argument reuses the intent's key.
            putString("type_key_code_type", codeType)
        }
        transaction.e(fragment, null, android.R.id.content)
        transaction.h()
    }

    companion object {
        /**
         * Mode 0 selects the BindOrLoginEmailViewModel branch of the factory.
         */
        const val DEFAULT_MODE = 0
    }
}
