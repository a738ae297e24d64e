package jsbridge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.task.TaskRunnable
import callback.FragmentCallback
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.common.ExternalWebFragment
import com.dalnetec.chk.app.ui.payment.dialog.PaymentDialogFragment
import org.json.JSONArray
import org.json.JSONObject

/**
 * The object the web page reaches as its Android bridge ("AndroidProxy"); [callback] leads back to
 * the hosting fragment. Page calls arrive off the main thread and are posted to it.
 */
class AndroidJsInterface(val context: Context) {
    var callback: FragmentCallback? = null

    /** The [callback], by the name the posted tasks read it. */
    val fragment: FragmentCallback? get() = callback

    private val main = Handler(Looper.getMainLooper())

    private val host: ExternalWebFragment? get() = callback?.value as? ExternalWebFragment

    /** Styles the title bar from the page's keys (jssdk:titlebar:backgroudColor, :backgroud, :themeLight). */
    @JavascriptInterface
    fun setTitleBar(json: String) {
        val keys = JSONObject(json)
        val bundle = Bundle()
        keys.keys().forEach { bundle.putString(it, keys.getString(it)) }
        main.post(TaskRunnable(this, 4, bundle))
    }

    /** The page's own entries of the more menu, each with its "action", "title" and "icon". */
    @JavascriptInterface
    fun setMenu(json: String) {
        val items = JSONArray(json)
        val list = ArrayList<Bundle>()
        for (i in 0 until items.length()) {
            val item = items.getJSONObject(i)
            list.add(Bundle().apply { item.keys().forEach { putString(it, item.getString(it)) } })
        }
        main.post(TaskRunnable(this, 3, list))
    }

    /** Opens the login; the page reloads when the user comes back signed in. */
    @JavascriptInterface
    fun login() {
        main.post { host?.startActivityForResult(Intent(context, LoginActivity::class.java), 100) }
    }

    /** Waits for the purchase of [sku]; the page's [callbackId] is answered once it succeeds. */
    @JavascriptInterface
    fun purchase(sku: String, callbackId: String) {
        main.post { host?.pendingJsCallbacks?.put(sku, callbackId) }
    }

    /**
     * Opens the in-page payment dialog for the page's product ("skuId", "channel_code",
     * "payment_type"); the page's [callbackId] is answered once it is bought.
     */
    @JavascriptInterface
    fun openPayment(product: String, callbackId: String) {
        val json = JSONObject(product)
        val sku = json.optString("skuId")
        main.post {
            val page = host ?: return@post
            // A later purchase of the same sku replaces the earlier callback.
            if (callbackId.isNotEmpty()) page.pendingJsCallbacks[sku] = callbackId
            PaymentDialogFragment.newInstance(sku, payType = json.optString("channel_code"), paymentType = json.optString("payment_type"))
                .show(page.childFragmentManager, "PaymentDialogFragment")
        }
    }

    /** Asks the app's other web pages to reload. */
    @JavascriptInterface
    fun refresh() {
        val sender = host?.hashCode() ?: 0
        main.post {
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("elritix.intent.action.ACTION_H5_REFRESH").putExtra("sender", sender))
        }
    }
}
