package webview

import android.webkit.WebView

/** Lets the reader pages be inspected from a desktop browser. */
object WebViewDebug {
    fun enable(webView: WebView) = WebView.setWebContentsDebuggingEnabled(true)
}
