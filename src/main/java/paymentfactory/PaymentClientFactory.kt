package paymentfactory

import android.content.Context
import app.payment.PaymentHandler
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_google.payment.GooglePaymentHandler

object PaymentClientFactory {
    /** One client per platform that this build has a store client for, in the platforms' order. */
    fun create(context: Context, listener: PaymentListener, platforms: List<String>): Map<String, PaymentHandler> {
        val clients = LinkedHashMap<String, PaymentHandler>()
        for (platform in platforms) {
            if (platform == "googleplay") {
                clients[platform] = GooglePaymentHandler(context, listener)
            }
        }
        return clients
    }
}
