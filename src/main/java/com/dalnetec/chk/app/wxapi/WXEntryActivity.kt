package com.dalnetec.chk.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Result screen of the WeChat sign-in. The WeChat app is not present here, so a login request ends
 * at once and is reported as not authorised through the local "WECHAT_LOGIN" broadcast.
 */
class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("login", false)) {
            n1.b_2.a(this).c(Intent("WECHAT_LOGIN").putExtra("result", false))
        }
        finish()
    }
}
