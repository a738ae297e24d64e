package com.dalnetec.chk.app.ui.common

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import account.AccountHelper

/**
 * Page loading of [fragment]'s web view: the progress bar shows while loading, a failed main page
 * shows the error state, and links that are not web pages go to the app's screens.
 */
class ExternalWebViewClient(private val fragment: ExternalWebFragment, private val kind: Int) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.binding?.webProgress?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding?.webProgress?.visibility = View.GONE
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame && fragment.binding != null) fragment.statusHelper.showError()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https") return false
        AccountHelper.open(view.context, uri, "web")
        return true
    }
}
