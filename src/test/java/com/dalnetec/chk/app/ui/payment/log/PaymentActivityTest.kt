package com.dalnetec.chk.app.ui.payment.log

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dalnetec.chk.app.R
import com.elritix.data.AuthDataRepository
import com.evbetor.app.injection.StoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            System.setProperty("store.api.url", StandInServer.start())
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun theLogPagesThroughTheUsersOrders() {
        // User 20 buys in the store's tests; here it gets more orders than one page holds.
        val state = StandInServer.state
        repeat(16) { i ->
            state.orders.add(mutableMapOf<String, Any?>("id" to state.id(), "order_id" to "LOG$i", "user_id" to 20, "product_id" to "coins_100",
                "product_name" to "100 coins", "coin" to 100, "premium" to 0, "price" to "0.99", "currency" to "USD",
                "channel" to "googleplay", "create_time" to state.now(), "status" to 1))
        }
        val total = state.orders.count { (it["user_id"] as Number).toInt() == 20 }
        val login = AuthDataRepository(StoreProvider.coreStore).loginWithGoogle(1, "google-token-20", true).test()
        waitFor { login.isTerminated && StoreProvider.coreStore.userId == 20 }

        // As the Me tab's purchase-log and coins entries start it.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, Intent(app, PaymentActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.payment_list)
        val adapter = list.adapter as PaymentOrderAdapter
        waitFor { adapter.data.size == 15 }
        list.scrollToPosition(adapter.itemCount - 1)
        waitFor { adapter.data.size == total }
    }
}
