package com.dalnetec.chk.app.ui.payment.log

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.elritix.data.StoreTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest : StoreTest() {

    @Test
    fun theLogPagesThroughTheUsersOrders() {
        // User 20 buys in the store's tests; here it gets more orders than one page holds.
        val state = StandInServer.state
        // Sixteen more orders for user 20, added to any the store's tests already give that user,
        // so there are more than the first page of 15 can show.
        repeat(16) { i ->
            state.orders.add(mutableMapOf<String, Any?>("id" to state.id(), "order_id" to "LOG$i", "user_id" to 20, "product_id" to "coins_100",
                "product_name" to "100 coins", "coin" to 100, "premium" to 0, "price" to "0.99", "currency" to "USD",
                "channel" to "googleplay", "create_time" to state.now(), "status" to 1))
        }
        // Counts every order of user 20, the older ones included, so the final wait holds whatever
        // the shared state started with; the map holds Any?, hence the cast through Number.
        val total = state.orders.count { (it["user_id"] as Number).toInt() == 20 }
        signIn(20)

        // As the Me tab's purchase-log and coins entries start it.
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, Intent(context, PaymentActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.payment_list)
        val adapter = list.adapter as PaymentOrderAdapter
        // The first answer must fill exactly one page of 15 rows before the test scrolls.
        waitFor { adapter.data.size == 15 }
        // Reaching the last row is what the test relies on to load the next page.
        list.scrollToPosition(adapter.itemCount - 1)
        waitFor { adapter.data.size == total }
    }
}
