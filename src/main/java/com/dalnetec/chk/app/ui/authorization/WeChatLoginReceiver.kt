/*
 * Maps the boolean "result" extra to an activity result code and drives the fragment's loading
 * dialog. On success the dialog shows a loading message while the view model logs in with the
 * "code" extra; otherwise it is dismissed. The fragment's loadingDialog must be set before any
 * broadcast arrives.
 */
package com.dalnetec.chk.app.ui.authorization

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dalnetec.chk.app.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

// Receives the result of the WeChat authorization and starts the login with its code.
class WeChatLoginReceiver(val fragment: SocialSignInFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The broadcast is reported to Sensors analytics before it is handled.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        val result = intent.getBooleanExtra("result", false)
        when (if (result) Activity.RESULT_OK else Activity.RESULT_CANCELED) {
            Activity.RESULT_CANCELED, 2 -> fragment.loadingDialog!!.dismiss()
            Activity.RESULT_OK -> {
                fragment.loadingDialog!!.message = fragment.getString(R.string.login_page_loading)
                fragment.loadingDialog!!.show()
                val authorization = intent.getStringExtra("code")

                // A success broadcast without a "code" extra throws NullPointerException here,
                // after the dialog is already showing.
                fragment.viewModel.doWeChatLogin(authorization!!)
            }
            else -> fragment.loadingDialog!!.dismiss()
        }
    }
}
