package jsbridge

import android.webkit.WebView
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Calls the page's JavaScript bridge: handlers by name and callbacks by the id the page gave. Holds
 * the web view weakly, so a page gone with its fragment is not kept.
 */
class JsBridgeDelegate(webView: WebView) {

    val webViewRef: WeakReference<WebView> = WeakReference(webView)

    /** Runs the page's handler [name] with [data]; nothing when the web view is gone. */
    fun callHandler(name: String, data: JSONObject) {
        evaluate("window.JSBridge && window.JSBridge.callHandler(${JSONObject.quote(name)}, $data)")
    }

    /** Answers the page's pending call [callbackId] with [data]. */
    fun dispatchCallback(callbackId: Any, data: JSONObject) {
        evaluate("window.JSBridge && window.JSBridge.invokeCallback(${JSONObject.quote(callbackId.toString())}, $data)")
    }

    private fun evaluate(script: String) {
        val webView = webViewRef.get() ?: return
        webView.post { webView.evaluateJavascript(script, null) }
    }
}
