package webpay

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Pays an order on its web page, in the system browser. */
class BrowserPayment {
    fun open(context: Context, payUrl: String) {
        if (payUrl.isEmpty()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
