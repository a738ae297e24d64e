package webbridge

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import jsbridge.JsBridgeDelegate
import org.json.JSONObject

/**
 * The reader pages' bridge ("AndroidProxy"): page calls reach the attached [WebDelegateBase], those
 * that act on the screen on the main thread, and [respond] answers a page's callback.
 */
class WebDelegate(private val webView: WebView) {
    private val bridge = JsBridgeDelegate(webView)
    private val main = Handler(Looper.getMainLooper())

    fun setup() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }

    fun attachHandler(handler: WebDelegateBase) = webView.addJavascriptInterface(Calls(handler), "AndroidProxy")

    fun respond(functionId: String, data: JSONObject) = bridge.dispatchCallback(functionId, data)

    private inner class Calls(val handler: WebDelegateBase) {
        @JavascriptInterface fun getUserId() = handler.getUserId()
        @JavascriptInterface fun getChannel() = handler.getChannel()
        @JavascriptInterface fun getInstallId() = handler.getInstallId()
        @JavascriptInterface fun showToast(message: String?) { main.post { handler.showToast(message) } }
        @JavascriptInterface fun openLogin() { main.post { handler.openLogin() } }

        /** Opens the app's screen for [uri] when the app has one. */
        @JavascriptInterface
        fun openUri(uri: String) {
            main.post { if (handler.shouldHandleUri(uri)) handler.openUri(uri) }
        }

        @JavascriptInterface
        fun openPayment(product: String, copyPayUrl: Boolean, functionId: String) {
            main.post { handler.openPayment(JSONObject(product), copyPayUrl, functionId) }
        }

        @JavascriptInterface
        fun trackEvent(eventName: String, params: String) {
            val json = JSONObject(params)
            val bundle = Bundle().apply { json.keys().forEach { putString(it, json.optString(it)) } }
            main.post { handler.trackEvent(eventName, bundle) }
        }
    }

    /** The page client; the hosting screen says which app, version and source the pages are shown in. */
    abstract class ClientCallbacks : WebViewClient() {
        abstract fun getVersionName(): String
        abstract fun getClientType(): String
        abstract fun getAppName(): String
        abstract fun getSource(): String
    }
}
