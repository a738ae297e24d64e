package com.dalnetec.chk.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Result screen of the WeChat sign-in. The WeChat app is not present here, so this stands in for
 * its answer: a login request is authorised at once with the code "weixin-code-1" (a user that
 * the stand-in server knows), sent through the local "WECHAT_LOGIN" broadcast.
 */
class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("login", false)) {
            n1.b_2.a(this).c(Intent("WECHAT_LOGIN").putExtra("result", true).putExtra("code", CODE))
        }
        finish()
    }

    companion object {
        const val CODE = "weixin-code-1"
    }
}
