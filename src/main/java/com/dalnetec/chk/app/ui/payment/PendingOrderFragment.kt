/*
 * Shows a dialog for an unpaid order with its id, price, coin and premium, a countdown to expiry,
 * and cancel and continue buttons. newInstance packs the order into the arguments Bundle. Lazy
 * properties read those arguments back, and onViewCreated binds the views, sets the listeners and
 * texts, and starts the timer. Lifecycle callbacks also report to the Sensors Analytics fragment
 * tracker.
 */
package com.dalnetec.chk.app.ui.payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dalnetec.chk.app.R
import com.evbetor.app.widget.CountDownChronometer
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PendingOrderFragment : DialogFragment() {

    companion object {
        /** The dialog for a created [order] not yet paid; its expiry is in epoch seconds. */
        fun newInstance(order: pe.PurchaseOrder) = PendingOrderFragment().apply {
            arguments = Bundle().apply {
                putString("id", order.extra)
                putInt("coin", order.coin)
                putInt("premium", order.premium)
                // A price string that doesn't parse is stored as 0.0 instead of failing; "4.99" is
                // stored as 4.99.
                putDouble("price", order.price.toDoubleOrNull() ?: 0.0)
                putInt("expiryTime", order.expiryTime.toInt())
            }
        }
    }

    /**
     * Each value reads the arguments once, on first use, and keeps that result. Without arguments
     * it falls back to an empty id or zero.
     */
    private val orderId by lazy { arguments?.getString("id") ?: "" }
    private val coin by lazy { arguments?.getInt("coin") ?: 0 }
    private val premium by lazy { arguments?.getInt("premium") ?: 0 }
    /**
     * Unlike the others, price and expiryTime are public.
     */
    val price by lazy { arguments?.getDouble("price") ?: 0.0 }
    val expiryTime by lazy { arguments?.getInt("expiryTime") ?: 0 }

    /**
     * These are assigned in onViewCreated, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderIdView: TextView
    private lateinit var priceView: TextView
    private lateinit var coinView: TextView
    private lateinit var premiumView: TextView
    private lateinit var price2View: TextView
    private lateinit var timer: CountDownChronometer
    private lateinit var cancelView: View
    private lateinit var continueView: View

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog has its window: full width, with the height wrapped to
        // the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pending_order_frag, container, false)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        orderIdView = view.findViewById(R.id.pending_order_id)
        priceView = view.findViewById(R.id.pending_order_price)
        coinView = view.findViewById(R.id.pending_order_coin)
        cancelView = view.findViewById(R.id.pending_order_cancel)
        price2View = view.findViewById(R.id.pending_order_price_2)
        continueView = view.findViewById(R.id.pending_order_continue)
        timer = view.findViewById(R.id.pending_order_time)
        premiumView = view.findViewById(R.id.pending_order_premium)

        // Taps outside don't close the dialog, but the back key can still cancel it.
        dialog?.setCanceledOnTouchOutside(false)

        // Both buttons share one listener class, and the index, 0 for cancel and 1 for continue,
        // tells them apart.
        cancelView.setOnClickListener(PendingOrderClickListener(this, 0))
        continueView.setOnClickListener(PendingOrderClickListener(this, 1))

        timer.setOnChronometerTickListener(PaymentItemClickListener(this))

        orderIdView.text = orderId
        // The template puts a literal dollar sign before the value, so 4.99 shows "US$4.99" and
        // 5.0 shows "US$5.0".
        priceView.text = "US$${price}"
        price2View.text = getString(R.string.text_pending_order_price, "US$${price}")
        premiumView.text = premium.toString()
        coinView.text = coin.toString()

        // expiryTime is given in seconds
        timer.setTime(expiryTime * 1000L)
        // Count-down mode is set after the time and before start(). An expiryTime of 900 reaches
        // the timer as 900000 ms.
        timer.countDown = true
        timer.start()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
