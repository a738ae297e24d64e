package com.dalnetec.chk.app.ui.payment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.payment.epoxy_models.PaymentBanner
import com.dalnetec.chk.app.ui.payment.epoxy_models.PaymentFuelBagSkuItem
import com.elritix.data.StoreTest
import com.evbetor.app.view.ResultDialog
import com.evbetor.app.widget.CountDownChronometer
import group.deny.platform_google.payment.GoogleBillingClient
import group.deny.platform_google.payment.GooglePaymentHandler
import navigation.PayLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PayActivityTest : StoreTest() {

    companion object {
        /** The user these tests buy for; no other test uses it. */
        const val UID = 20
    }

    private fun user() = StandInServer.state.users.first { (it["id"] as Number).toInt() == UID }

    /** Signs the user in, then opens the store as the Me tab's top-up entry does. */
    private fun openStore(): PayActivity {
        signIn(UID)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PayLauncher.start(host, false, null, "other", null, null)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(PayActivity::class.java, intent).setup().get()
        // Cached channels come first, then the server's; each selects the first channel. The store
        // is settled once the server's channels and that channel's products are in.
        val store = activity.supportFragmentManager.findFragmentByTag("PaymentFragment") as PaymentFragment
        waitFor { store.viewModel.channelSubscriber!!.isDisposed && store.viewModel.pendingFetch!!.isDisposed && activity.skus().isNotEmpty() }
        return activity
    }

    private fun PayActivity.skus() = window.decorView.all<PaymentFuelBagSkuItem>()

    /** A tap on a product row reaches the clickable view inside it. */
    private fun View.tap() = all<View>().first { it.hasOnClickListeners() }.performClick()

    private fun PayActivity.skuCount() = findViewById<RecyclerView>(R.id.product_list).adapter!!.itemCount - 5

    /** The channel carousel's names, scrolled through, and the row named [name]. */
    private fun PayActivity.channel(name: String? = null): Pair<List<String>, TextView?> {
        val carousel = window.decorView.all<RecyclerView>().first { it.id != R.id.product_list }
        val names = LinkedHashSet<String>()
        for (i in 0 until carousel.adapter!!.itemCount) {
            carousel.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            val shown = carousel.all<TextView>().filter { it.id == R.id.tv_channel_name }
            names.addAll(shown.map { it.text.toString() })
            shown.firstOrNull { it.text == name }?.let { return names.toList() to it }
        }
        return names.toList() to null
    }

    /** The channel's row as a tap reaches it: its nearest clickable ancestor. */
    private fun TextView.row(): View = generateSequence(this as View) { it.parent as? View }.first { it.hasOnClickListeners() }

    @Test
    fun storeShowsBannerChannelsAndTheChosenChannelsProducts() {
        val activity = openStore()
        val root = activity.window.decorView
        // The banner comes in its own answer, apart from the products, at the top of the list.
        val list = activity.findViewById<RecyclerView>(R.id.product_list)
        waitFor { list.scrollToPosition(0); root.all<PaymentBanner>().isNotEmpty() }
        assertEquals(1, root.all<PaymentBanner>().size)
        assertEquals(listOf("Google Play", "Huawei", "PayPal"), activity.channel().first)
        assertEquals(3, activity.skuCount())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.purchase_action_restore).visibility)

        // The web channel lists its own product; buying it opens the order's pay page.
        activity.channel("PayPal").second!!.row().performClick()
        waitFor { activity.skuCount() == 1 }
        val (page, order) = activity.orderOnTheWeb()
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://pay.example/checkout?order_id=${order["order_id"]}", page.dataString)
        assertEquals(0, (order["status"] as Number).toInt())
    }

    /** Taps the web channel's product: the pay page it opens and the order the server made. */
    private fun PayActivity.orderOnTheWeb(): Pair<Intent, MutableMap<String, Any?>> {
        skus().single().tap()
        waitFor { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity to StandInServer.state.orders.last()
    }

    private fun PayActivity.pendingOrder() = supportFragmentManager.findFragmentByTag("PaymentFragment")!!
        .childFragmentManager.findFragmentByTag("PendingOrderFragment") as PendingOrderFragment?

    @Test
    fun aWebOrderStaysPendingWithItsCountdownUntilContinueOrItsExpiry() {
        val activity = openStore()
        activity.channel("PayPal").second!!.row().performClick()
        waitFor { activity.skuCount() == 1 }
        val order = activity.orderOnTheWeb().second
        waitFor { activity.pendingOrder()?.view != null }
        val view = activity.pendingOrder()!!.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        assertEquals(order["order_id"], text(R.id.pending_order_id))
        assertEquals("US$9.99", text(R.id.pending_order_price))
        assertEquals(listOf("1000", "150"), listOf(text(R.id.pending_order_coin), text(R.id.pending_order_premium)))
        // Half an hour to the order's expiry, counting down.
        assertTrue(text(R.id.pending_order_time), text(R.id.pending_order_time).matches(Regex("29:[0-5][0-9]|30:00")))
        view.findViewById<View>(R.id.pending_order_continue).performClick()
        waitFor { activity.pendingOrder() == null }

        // A second order's dialog closes itself when its time runs out.
        activity.orderOnTheWeb()
        waitFor { activity.pendingOrder()?.view != null }
        activity.pendingOrder()!!.requireView().findViewById<CountDownChronometer>(R.id.pending_order_time).time = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { activity.pendingOrder() == null }
    }

    @Test
    fun aStorePurchaseIsUnpaidAndCompletesOnlyOnceATestMarksItPaid() {
        val activity = openStore()
        val coins = (user()["coin"] as Number).toInt()
        // Google Play's first product, 100 coins.
        activity.skus().first().tap()
        // The server creates the order; the billing stand-in answers unpaid.
        waitFor { ShadowToast.getTextOfLatestToast() == "Billing unavailable" }
        val order = StandInServer.state.orders.last()
        assertEquals("coins_100", order["product_id"])

        val handler = activity.supportFragmentManager.findFragmentByTag("PaymentFragment")
            .let { (it as PaymentFragment).viewModel.paymentClients["googleplay"] as GooglePaymentHandler }
        val payment = (handler.billingClient as GoogleBillingClient).payment
        val results = ArrayList<Intent>()
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { results.add(intent) }
        }, IntentFilter("elritix.intent.action.PAY_RESULT"))
        fun buy(token: String) = payment.onPurchasesUpdated(
            BillingResult(BillingClient.BillingResponseCode.OK, ""),
            mutableListOf(Purchase("{}", token, "GPA.$token", "coins_100")),
        )

        // A purchase the server doesn't know as paid is refused and grants nothing.
        buy("forged")
        waitFor { ShadowToast.getTextOfLatestToast().toString().contains("not completed") }
        assertEquals(coins, (user()["coin"] as Number).toInt())
        assertTrue(results.isEmpty())

        // Test code alone marks the order paid with the token the store hands over.
        order["paid_token"] = "paid-1"
        buy("paid-1")
        waitFor { results.isNotEmpty() }
        assertEquals(coins + 100, (user()["coin"] as Number).toInt())
        val dialog = ShadowDialog.getLatestDialog() as ResultDialog
        assertTrue(dialog.isShowing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun restoreWithNothingToRestoreSaysSo() {
        val activity = openStore()
        activity.findViewById<View>(R.id.purchase_action_restore).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(activity.getString(R.string.dialog_text_error_no_content),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
