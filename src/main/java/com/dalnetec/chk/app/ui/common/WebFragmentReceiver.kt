/*
 * Receives broadcasts for an ExternalWebFragment, with type choosing the action. Type 0 reloads
 * the fragment's url. Type 1 answers a waiting JavaScript callback for the broadcast's sku. Other
 * types reload the web view unless this same fragment sent the broadcast.
 */
package com.dalnetec.chk.app.ui.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import org.json.JSONObject

class WebFragmentReceiver(private val fragment: ExternalWebFragment, private val type: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        when (type) {
            0 -> fragment.loadUrl(fragment.url)

            1 -> intent?.let {
                val sku = it.getStringExtra("sku")
                sku?.let { id ->
                    val callback = fragment.pendingJsCallbacks[sku]
                    callback?.let { cb ->
                        fragment.jsDelegate.dispatchCallback(cb, JSONObject(mapOf("sku" to sku)))
                        // Removing the entry lets each sku's callback fire at most once.
                        fragment.pendingJsCallbacks.remove(sku)
                    }
                }
            }

            else -> intent?.let {
                val senderCode = it.getIntExtra("sender", 0)
                // A missing sender reads as 0, so such broadcasts reload the view unless hashCode
                // is 0.
                if (senderCode != fragment.hashCode()) {
                    fragment.binding!!.webView.reload()
                }
            }
        }
    }
}
