/*
 * Runs an H5 page's purchase in a dialog. Channels arrive on channelStateSubject, and choosing one
 * clears the products and reports it to clickListener. Products arrive on resultSubject, either as
 * a single OrderResult that the page named or as the channel's list. The pay button pushes the
 * chosen OrderInfo into purchaseActionSubject, and billSubject then makes the order. A
 * PurchaseOrder result opens a browser payment or starts a store purchase. Store results come back
 * through PaymentListener; a success is completed on the server, consumed, broadcast, and the
 * dialog closes. refreshPayList uses the lateinit views, so it needs onViewCreated to have run.
 */
package com.dalnetec.chk.app.ui.payment.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.payment.PaymentHandler
import com.dalnetec.chk.app.LoginConstants
import com.dalnetec.chk.app.R
import com.elritix.data.network.model.PaymentChannelModel
import com.evbetor.app.util.ToastUtil
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import model.OrderInfo
import model.ProductItem
import order.OrderResult
import order.PendingOrder
import paymentfactory.PaymentClientFactory
import paymentresult.ConsumeResult
import paymentresult.PurchaseData
import paymentresult.PurchaseResult
import pe.PurchaseOrder
import resource.ErrorState
import resource.LoadingState
import resource.Resource
import webpay.BrowserPayment

/**
 * The in-page payment dialog that an H5 page opens through its bridge: the payment channels, the
 * page's product in the chosen channel, and its purchase. A purchase that the server completes is
 * told to the pages (H5_PURCHASE_SUCCESS with its sku).
 */
class PaymentDialogFragment : DialogFragment(), PaymentListener {

    /**
     * Set first in onViewCreated, so reading it earlier throws. It keys paymentClients and decides
     * web versus store payment in pay.
     */
    lateinit var currPlatform: String

    /**
     * The product the pay button buys; null disables the button. Only updateCurrentSku sets it,
     * and choosing a channel clears it.
     */
    var currentOrderInfo: OrderInfo? = null

    /** The payment channels, as the pay list names them. */
    val productItems = arrayListOf<ProductItem>()

    val controller = ProductList()

    private var channel = ""
    private var paymentType = ""
    /**
     * Read on first use, so the arguments that newInstance sets must already be attached. A
     * missing key gives an empty sku.
     */
    private val skuId by lazy { requireArguments().getString("sku_id", "") }
    private val platforms by lazy { LoginConstants.PLATFORMS.toList() }
    private val clickListener by lazy { PaymentDialogClickListener2(this) }
    private val disposables = CompositeDisposable()

    private lateinit var channelsView: LinearLayout
    private lateinit var productsView: LinearLayout
    private lateinit var loadingView: View
    private lateinit var payView: TextView

    /**
     * First access builds one handler per platform and registers each on the fragment's lifecycle.
     * This happens when viewModel is first read.
     */
    private val paymentClients: Map<String, PaymentHandler> by lazy {
        PaymentClientFactory.create(requireContext(), this, platforms)
            .also { handlers -> handlers.values.forEach { lifecycle.addObserver(it) } }
    }

    private val viewModel: PaymentDialogViewModel by lazy {
        val factory = PaymentDialogViewModelFactory(paymentClients, null, platforms, skuId, 1, "", "")
        // Scoped to this fragment, so the same view model comes back while the fragment lives.
        ViewModelProvider(this, factory).get(PaymentDialogViewModel::class.java)
    }

    /**
     * Exposes the private lazy view model to classes outside the fragment.
     */
    fun viewModel() = viewModel

    /** The products of the chosen channel; [orderResult] is set when the page named its product. */
    inner class ProductList {
        val products = arrayListOf<OrderInfo>()
        var orderResult: OrderResult? = null

        fun updateCurrentSku(index: Int) {
            // An index past the list gives null, which disables pay; for example, index 3 of 2
            // products.
            currentOrderInfo = products.getOrNull(index)
            refreshPayList()
        }
    }

    /** The channel (and payment type) that the order is made in; an empty value keeps the one before. */
    fun updateChannel(paymentMethod: String, paymentType: String, platform: String) {
        // An empty argument keeps the old value; for example, updateChannel("", "x", p) keeps
        // channel and sets paymentType to "x". currPlatform is always replaced.
        channel = paymentMethod.ifEmpty { channel }
        this.paymentType = paymentType.ifEmpty { this.paymentType }
        currPlatform = platform
    }

    /** Shows the channels and products with the chosen ones marked, and what the pay button buys. */
    fun refreshPayList() {
        val inflater = LayoutInflater.from(requireContext())
        // Both lists are rebuilt from scratch, so repeated calls never duplicate rows.
        channelsView.removeAllViews()
        productItems.forEach { item ->
            val row = inflater.inflate(R.layout.payment_dialog_row, channelsView, false) as TextView
            row.text = item.channelName
            mark(row, item.channelCode == channel)
            row.setOnClickListener { selectChannel(item) }
            channelsView.addView(row)
        }
        productsView.removeAllViews()
        controller.products.forEachIndexed { index, info ->
            val row = inflater.inflate(R.layout.payment_dialog_row, productsView, false) as TextView
            row.text = getString(R.string.payment_dialog_product, info.coinAmount, info.bonusAmount, price(info))
            mark(row, info == currentOrderInfo)
            // A page-named product passes kind 13 with the OrderResult; a channel's product passes
            // kind 32 with its row index.
            row.setOnClickListener { clickListener.onClick(if (controller.orderResult != null) 13 else 32, controller.orderResult ?: index, null) }
            productsView.addView(row)
        }
        payView.isEnabled = currentOrderInfo != null
        payView.text = currentOrderInfo?.let { getString(R.string.payment_dialog_pay_price, price(it)) } ?: getString(R.string.payment_dialog_pay)
    }

    /**
     * Prices are in hundredths; for example, 499 and "USD" give "4.99 USD".
     */
    private fun price(info: OrderInfo) = "%.2f %s".format(info.price / 100.0, info.currency)

    private fun mark(row: View, chosen: Boolean) {
        row.setBackgroundColor(ContextCompat.getColor(requireContext(), if (chosen) R.color.payment_dialog_chosen else R.color.payment_dialog_row))
    }

    private fun selectChannel(item: ProductItem) {
        currPlatform = item.platform
        channel = item.channelCode
        // The old channel's products and choice are dropped before the redraw, so they never show
        // under the new channel.
        currentOrderInfo = null
        controller.products.clear()
        controller.orderResult = null
        refreshPayList()
        // Reports the switch, kind 15 with the channel name, after the list is redrawn.
        clickListener.onClick(15, item.channelName, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payment_dialog_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        channelsView = view.findViewById(R.id.payment_dialog_channels)
        productsView = view.findViewById(R.id.payment_dialog_products)
        loadingView = view.findViewById(R.id.payment_dialog_loading)
        payView = view.findViewById(R.id.payment_dialog_pay)
        channel = requireArguments().getString("pay_type", "")
        paymentType = requireArguments().getString("payment_type", "")
        // Starts equal to the channel code, like selectChannel, because every ProductItem's
        // platform is its channel code.
        currPlatform = channel
        // A click with no product chosen does nothing.
        payView.setOnClickListener { currentOrderInfo?.let { viewModel.purchaseActionSubject.onNext(it) } }
        // The first draw comes before any data: no rows, and pay disabled.
        refreshPayList()
        val main = AndroidSchedulers.mainThread()
        disposables.add(viewModel.channelStateSubject.observeOn(main).subscribe { showChannels(it) })
        // This only shows the loading view; the next non-loading resource in showChannels or
        // showResult hides it.
        disposables.add(viewModel.loadingSubject.observeOn(main).subscribe { loadingView.visibility = View.VISIBLE })
        // An order is made once the purchase action has passed through the view model.
        disposables.add(viewModel.billSubject.observeOn(main).subscribe { info ->
            viewModel.createOrder((info as OrderInfo).productId, channel, paymentType, "")
        })
        disposables.add(viewModel.resultSubject.observeOn(main).subscribe { showResult(it) })
    }

    private fun showChannels(resource: Resource<Any?>) {
        loadingView.visibility = if (resource.status == LoadingState.LOADING) View.VISIBLE else View.GONE
        if (resource.status is ErrorState) {
            ToastUtil.showToast(requireContext(), getString(R.string.payment_dialog_error))
        }
        // Data that is not a list stops here, after the loading and error handling, and the
        // previous channels stay.
        val channels = (resource.data as? List<*>)?.filterIsInstance<PaymentChannelModel>() ?: return
        productItems.clear()
        productItems.addAll(channels.map {
            ProductItem(code = it.code, name = it.name, icon = it.icon, channel = it.code, channelCode = it.code, channelName = it.name, platform = it.code)
        })
        // The channel that the page asked for is chosen first, else the first one.
        (productItems.firstOrNull { it.channelCode == channel } ?: productItems.firstOrNull())?.let(::selectChannel)
    }

    private fun showResult(resource: Resource<Any?>) {
        loadingView.visibility = if (resource.status == LoadingState.LOADING) View.VISIBLE else View.GONE
        if (resource.status is ErrorState) {
            ToastUtil.showToast(requireContext(), getString(R.string.payment_dialog_error))
        }
        when (val data = resource.data) {
            is OrderResult -> {
                // The page's product is shown alone, and product clicks then carry this
                // OrderResult.
                controller.orderResult = data
                controller.products.clear()
                controller.products.add(data.orderInfo)
                refreshPayList()
            }
            is List<*> -> {
                controller.orderResult = null
                controller.products.clear()
                controller.products.addAll(data.filterIsInstance<OrderInfo>())
                refreshPayList()
            }
            is PurchaseOrder -> pay(data)
        }
    }

    /** A web channel pays on the order's page; a store channel hands the order to its client. */
    private fun pay(order: PurchaseOrder) {
        // Nothing is paid without a chosen product. A new PendingOrder is set before either
        // payment path.
        val info = currentOrderInfo ?: return
        viewModel.pendingOrder = PendingOrder()
        // Only "googleplay" and "huawei" go to a store client; every other platform pays on the
        // order's payUrl.
        if (currPlatform != "googleplay" && currPlatform != "huawei") {
            BrowserPayment().open(requireContext(), order.payUrl)
            return
        }
        // A platform without a client does nothing.
        paymentClients[currPlatform]?.purchase(this, info.productId, order.extra)
    }

    /** The server completes the store's purchase; the pages are told its sku. */
    private fun complete(purchase: PurchaseData) {
        disposables.add(
            viewModel.dataStore.completeGooglePlay(requireContext().packageName, purchase.productId, purchase.purchaseToken, null, purchase.orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order ->
                    paymentClients[currPlatform]?.consume(purchase.purchaseToken, purchase.productId)
                    LocalBroadcastManager.getInstance(requireContext())
                        .sendBroadcast(Intent("elritix.intent.action.H5_PURCHASE_SUCCESS").putExtra("sku", purchase.productId))
                    ToastUtil.showToast(requireContext(), order.statusDesc)
                    dismiss()
                }, { error ->
                    val state = ErrorState(error)
                    ToastUtil.showToast(requireContext(), android.support.v4.media.session.a_2.i(requireContext(), state.desc, state.code))
                })
        )
    }

    override fun onPurchaseResult(purchaseResult: PurchaseResult) {
        // Results can arrive after the dialog is gone, when requireContext would throw.
        if (!isAdded) return
        when (purchaseResult.status) {
            ActionStatus.SUCCESS -> purchaseResult.purchase?.let(::complete)
            // A cancel is silent and keeps the dialog open.
            ActionStatus.CANCELED -> {}
            else -> activity?.runOnUiThread { ToastUtil.showToast(requireContext(), purchaseResult.message) }
        }
    }

    override fun onRestorePurchases(restoreSkus: List<PurchaseData>) {
        // Each restored purchase goes through the same server completion as a new one.
        if (isAdded) restoreSkus.forEach(::complete)
    }

    override fun onRestoreSubs(restoreSubsSkus: List<Any>, success: Boolean) {}

    override fun onConsumeResult(consumeResult: ConsumeResult) {}

    /** The store's purchase screen (2020) is back: the order out with it is looked for among the purchases. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code itself is what the view model receives.
        if (requestCode == 2020) viewModel.completeOrderSubject.onNext(requestCode)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then: full width, height by
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * An empty payType leaves the channel empty, so showChannels picks the first channel.
         */
        fun newInstance(skuId: String, payType: String = "", paymentType: String = "") = PaymentDialogFragment().apply {
            arguments = Bundle().apply {
                putString("sku_id", skuId)
                putString("pay_type", payType)
                putString("payment_type", paymentType)
            }
        }
    }
}
