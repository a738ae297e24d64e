package com.dalnetec.chk.app.ui.common

import android.net.Uri
import android.webkit.WebView
import account.AccountHelper
import app.database.query.AppConstants
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

/** Loads the app's own pages with its channel and version headers; other links open the app's screens. */
object WebViewLoader {
    fun load(webView: WebView, url: String) {
        val headers = mapOf("X-App-Channel" to AppConstants.CHANNEL, "X-App-Version" to AppConstants.VERSION_NAME)
        JSHookAop.loadUrl(webView, url, headers)
        webView.loadUrl(url, headers)
    }

    /** A web link loads in [webView]; any other scheme goes to the screen it names. */
    fun handle(webView: WebView, url: String) {
        val scheme = Uri.parse(url).scheme
        if (scheme == "http" || scheme == "https") load(webView, url) else AccountHelper.open(webView.context, url, "web")
    }
}
