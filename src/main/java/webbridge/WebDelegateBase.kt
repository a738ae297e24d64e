/*
 * Lists what a hosting screen must answer to the reader pages' bridge. WebDelegate runs the
 * getters on the calling thread and posts the other calls to the main thread.
 */
package webbridge

import android.os.Bundle
import org.json.JSONObject

/** What the hosting screen answers to the reader pages' bridge calls. */
abstract class WebDelegateBase {
    abstract fun getUserId(): Int
    abstract fun getChannel(): String
    abstract fun getInstallId(): String
    abstract fun showToast(message: String?)
    abstract fun openLogin()
    /**
     * Checked first; openUri runs only when this returns true.
     */
    abstract fun shouldHandleUri(uri: String): Boolean
    abstract fun openUri(uri: String)
    /**
     * functionId names the page callback that WebDelegate.respond answers.
     */
    abstract fun openPayment(product: JSONObject, copyPayUrl: Boolean, functionId: String)
    abstract fun trackEvent(eventName: String, params: Bundle)
}
