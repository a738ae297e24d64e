/*
 * Connects the fragment's web view to its UI. Load progress drives the progress bar, the page
 * title becomes the toolbar title, and file requests from the page open a system chooser. The
 * fragment holds the pending file callback until onActivityResult answers it.
 */
package com.dalnetec.chk.app.ui.common

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Progress, title and file choosing of [fragment]'s web view. A chosen file comes back through the
 * fragment's onActivityResult with request code 1001.
 */
class ExternalWebChromeClient(private val fragment: ExternalWebFragment) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // binding is null once the view is gone, so late progress events are dropped.
        val progress = fragment.binding?.webProgress ?: return
        progress.progress = newProgress
        // At 100 the bar hides; any lower value shows it again.
        progress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        fragment.binding?.toolbar?.title = title
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // An earlier request that was never answered gets null before it is replaced, so each
        // callback is answered once.
        fragment.fileChooserCallback?.onReceiveValue(null)
        fragment.fileChooserCallback = filePathCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE)
        fragment.startActivityForResult(Intent.createChooser(intent, null), 1001)
        // True keeps the request, and the fragment must later answer filePathCallback.
        return true
    }
}
