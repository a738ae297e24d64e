/*
 * Shows the list of products to buy and takes a purchase from order creation through platform
 * payment, server completion and consumption. On view creation it builds the list controller and
 * status view, starts on the first available platform and subscribes to the view model's subjects,
 * whose handlers all run on the main thread. Payment handlers built per platform report back
 * through the PaymentListener callbacks, which push purchases into the view model. Every
 * completion sent to the server is counted in pendingCount, and the result dialog only appears
 * once all of them have answered. Restored purchases are gathered across every platform before
 * they are sent on.
 */
package com.dalnetec.chk.app.ui.payment

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dalnetec.chk.app.LoginConstants
import com.dalnetec.chk.app.PageAwareFragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ItemSpacingDecoration
import com.dalnetec.chk.app.view.LoadingDialog
import com.google.android.gms.common.ConnectionResult
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.view.ResultDialog
import com.sensor.app.analytics.Analytics
import app.binding.ProductListBinding
import dialog.AppDialogBuilder
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_google.payment.GooglePaymentHandler
import io.reactivex.disposables.CompositeDisposable
import model.CompleteResult
import model.OrderInfo
import model.PaymentOrder
import model.ProductItem
import org.json.JSONObject
import app.payment.PaymentHandler
import paymentfactory.PaymentClientFactory
import paymentresult.ConsumeResult
import paymentresult.PurchaseData
import paymentresult.PurchaseResult
import com.google.android.gms.common.GoogleApiAvailability
import purchase.CompleteOrder
import purchase.ProductSku
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import app.ui.status.StatusViewHelper
import tracking.PurchaseTracker
import androidx.lifecycle.ViewModelProvider as FragmentViewModelProvider
import webpay.BrowserPayment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Acts as the listener for every payment handler built for this page, so purchase, restore and
 * consume callbacks all arrive here.
 */
class PaymentFragment : PageAwareFragment(), PaymentListener {

    /**
     * Set from platforms[0] in onViewCreated, then replaced by channel changes and non-empty
     * channel lists; it decides between native purchase and browser payment.
     */
    lateinit var currPlatform: String

    private lateinit var controller: PaymentController

    /**
     * When non-null at a successful completion, the order-result event is tracked instead of the
     * purchase event and this is cleared; a status 4 purchase result clears it too.
     */
    var pendingProduct: OrderInfo? = null

    private lateinit var mBinding: ProductListBinding

    private lateinit var mStateHelper: StatusViewHelper

    /**
     * The channel item matching the current channel, or null when no item has that channel.
     */
    var selectedItem: ProductItem? = null

    override fun getPageName(): String = "pay"

    /**
     * Only when true does a restore round with no purchases show the no-content dialog; every
     * completed round resets it.
     */
    var restoreRequested = false

    /**
     * Channel items from the latest non-empty channel list, handed to the controller along with
     * each SKU load.
     */
    val productItems = arrayListOf<ProductItem>()

    private val refreshReceiver = com.facebook.internal.d_2(this, 5)

    /**
     * Products from every successful SKU load are appended and never cleared, so lookups by
     * product id find the first matching entry.
     */
    private val totalProductList by lazy { arrayListOf<OrderInfo>() }

    private val platforms: List<String> by lazy {
        val googlePayAvaiable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
        val list = LoginConstants.PLATFORMS.toMutableList()
        // The Google Play entry is removed only when more than one platform is configured and Play
        // services are unavailable: ["googleplay", "huawei"] without services becomes ["huawei"],
        // while a lone ["googleplay"] is kept.
        if (list.size != 1 && !googlePayAvaiable) {
            list.remove("googleplay")
        }
        list
    }

    val autoBack by lazy { arguments?.getBoolean("auto_back") ?: false }
    val source by lazy { arguments?.getString("source") }
    val sourcePage by lazy { arguments?.getString("source_page") ?: "" }

    private val eventId by lazy {
        arguments?.getString("event_id")
    }

    val eventType by lazy {
        arguments?.getString("event_type")
    }

    /**
     * Used only while the channel is switching; ordering and completion use loadingDialog instead.
     */
    private val paymentLoadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * One handler per platform, each registered as a lifecycle observer of this fragment; first
     * access needs a context, so it cannot happen before the fragment is attached.
     */
    private val paymentClients: Map<String, PaymentHandler> by lazy {
        PaymentClientFactory.create(requireContext(), this, platforms)
            .also { handlers -> handlers.values.forEach { lifecycle.addObserver(it) } }
    }

    // 在 paymentClients 初始化后创建 factory
    val viewModel: PaymentViewModel by lazy {
        val clients = paymentClients
        val factory = PaymentViewModelFactory(source, platforms, clients)
        // The view model is scoped to this fragment, and the factory is only used when the
        // provider holds no instance yet.
        FragmentViewModelProvider(this, factory).get(PaymentViewModel::class.java)
    }

    val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Completions sent but not yet answered: each order in a purchase-complete batch adds one,
     * each success or error result takes one away. With two orders, the first answer leaves 1 and
     * shows nothing; the second reaches 0 and shows the result dialog.
     */
    private val pendingCount = AtomicInteger(0)

    /**
     * Restore callbacks received in the current round, compared against platforms.size.
     */
    private var restoreCount: Int = 0

    val clientMap = LinkedHashMap<String, Any>()

    /**
     * Restored purchases from platforms that already answered in the current round.
     */
    private val restoreBuffer: ArrayList<PurchaseData> = arrayListOf()

    /**
     * Restored purchases still waiting for a successful completion; a match is removed when
     * tracked, so each queued entry produces one purchase event.
     */
    private val purchaseQueue : ArrayList<PurchaseData> = arrayListOf()

    /**
     * Cleared in onDestroyView; clear keeps the container usable, so a new view can add fresh
     * subscriptions.
     */
    private val disposables = CompositeDisposable()

    /**
     * Needs controller, mBinding and mStateHelper set first, since every handler uses them;
     * onViewCreated calls it last.
     */
    private fun ensureSubscribe() {
        disposables.add(
            viewModel.channelChangeSubject
                .hide()
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnNext { resource ->
                    if (resource.state == LoadingState) {
                        paymentLoadingDialog.show()
                    } else {
                        paymentLoadingDialog.dismiss()
                    }
                    if (resource.state == SuccessState) {
                        // The pair holds the platform name first and the channel second; the
                        // channel also picks selectedItem.
                        val channel = resource.data as Pair<String, String>?
                        if (channel != null) {
                            currPlatform = channel.first
                            controller.updateCurrentChannel(channel.second)
                            selectedItem = productItems.firstOrNull { it.channel == channel.second }
                            // The restore button is shown only for googleplay and huawei.
                            mBinding.restoreAction.visibility =
                                if (currPlatform == "googleplay" || currPlatform == "huawei") View.VISIBLE else View.GONE
                        }
                    }
                }
                .subscribe(),
        )

        disposables.add(
            viewModel.channelListSubject
                .hide()
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnNext { items ->
                    mBinding.productListRefresh.isRefreshing = false
                    // An empty list leaves the previous items and platform as they were; otherwise
                    // the first item's platform becomes current.
                    if (items.isNotEmpty()) {
                        currPlatform = items[0].platform
                        productItems.clear()
                        productItems.addAll(items)
                        mBinding.restoreAction.visibility =
                            if (currPlatform == "googleplay" || currPlatform == "huawei") View.VISIBLE else View.GONE
                    }
                }
                .subscribe(),
        )

        val productList = viewModel.productListSubject
            .hide()
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnNext { resource ->
                mBinding.productListRefresh.isRefreshing = false
                val state = resource.state
                if (state == LoadingState) {
                    mStateHelper.showLoading()
                } else if (state == SuccessState) {
                    val skus = resource.data as List<ProductSku>?
                    if (!skus.isNullOrEmpty()) {
                        mStateHelper.showContent()
                        totalProductList.addAll(skus.map { it.product })
                        controller.setProducts(productItems, skus)
                    } else {
                        mStateHelper.showEmpty()
                    }
                } else if (state is ErrorState) {
                    // The shown message is built from the error state's description and code.
                    val message = android.support.v4.media.session.a_2.i(requireContext(), state.desc, state.code)
                    mStateHelper.setErrorDesc(message)
                    mStateHelper.showError()
                } else if (state == EmptyState) {
                    mStateHelper.showEmpty()
                }
            }
            .subscribe()
        disposables.add(productList)

        val paymentOrder = viewModel.paymentOrderSubject
            .hide()
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnNext { resource ->
                val state = resource.state
                if (state == LoadingState) {
                    loadingDialog.message = getString(R.string.dialog_text_purchasing)
                    loadingDialog.show()
                } else if (state == SuccessState) {
                    val order = resource.data as PaymentOrder?
                    if (order != null) {
                        loadingDialog.dismiss()
                        // Platforms without a native client pay through the order's web page
                        if (currPlatform != "huawei" && currPlatform != "googleplay") {
                            BrowserPayment().open(requireContext(), order.payUrl)
                            // The order stays pending, counting down to its expiry, until its page is paid
                            order.details?.let { PendingOrderFragment.newInstance(it).show(childFragmentManager, "PendingOrderFragment") }
                            return@doOnNext
                        }
                        // Huawei and Google Play pay through their own handler with the server
                        // order number; with no handler for the current platform nothing is
                        // started.
                        paymentClients[currPlatform]?.purchase(this, order.sku, order.orderNo)
                    }
                } else if (state is ErrorState) {
                    loadingDialog.dismiss()
                    val message = android.support.v4.media.session.a_2.i(requireContext(), state.desc, state.code)
                    ToastUtil.showToast(requireContext(), message)
                }
            }
            .subscribe()
        disposables.add(paymentOrder)

        val result = viewModel.completeResultSubject
            .hide()
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnNext { resource ->
                val state = resource.state
                if (state == LoadingState) {
                    loadingDialog.message = getString(R.string.dialog_text_purchasing)
                    loadingDialog.show()
                } else if (state == SuccessState) {
                    val completeResult = resource.data as CompleteResult?
                    if (completeResult != null) {
                        val code = completeResult.code
                        // A code other than 200 still counts as an answer: after the toast, the
                        // result is set, the purchase consumed and the counter decremented just as
                        // for 200.
                        if (code != 200) {
                            ToastUtil.showToast(requireContext(), completeResult.message)
                        }
                        requireActivity().setResult(Activity.RESULT_OK)
                        val client = paymentClients[completeResult.platform]
                        val productId = completeResult.productId
                        // Consumption goes to the handler of the platform named in the result,
                        // which may differ from currPlatform.
                        client?.consume(completeResult.purchaseToken, productId)
                        // Only the last outstanding answer dismisses the dialog, broadcasts the
                        // pay result and shows the result dialog with this result's detail.
                        if (pendingCount.decrementAndGet() == 0) {
                            loadingDialog.dismiss()
                            LocalBroadcastManager.getInstance(requireContext())
                                .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                            val dialog = ResultDialog.create(requireContext())
                            dialog.setContent(completeResult.detail)
                            dialog.setOnDismissListener(PaymentDismissListener(this, completeResult))
                            dialog.show()
                        }
                        // Analytics are recorded only for code 200.
                        if (code == 200) {
                            if (pendingProduct == null) {
                                // Without a pending product, the purchase event is tracked only
                                // when the id was queued by a restore round.
                                val purchase = purchaseQueue.firstOrNull { it.productId == productId }
                                if (purchase != null) {
                                    purchaseQueue.remove(purchase)
                                    val product = totalProductList.firstOrNull { it.productId == productId }
                                    if (product != null) {
                                        // Any platform not containing "huawei" is reported as
                                        // googleplay.
                                        val platform = if (currPlatform.contains("huawei")) "huawei" else "googleplay"
                                        Analytics.trackPurchase(
                                            product.coinAmount.toIntOrNull() ?: 0,
                                            product.price / 100.0f,
                                            product.bonusAmount.toIntOrNull() ?: 0,
                                            product.productId,
                                            true,
                                            platform,
                                            "1",
                                            sourcePage,
                                            null,
                                        )
                                    }
                                }
                            } else {
                                Analytics.trackOrderResult(null, true)
                                pendingProduct = null
                            }
                            // Logged for every code 200 result whose product is known, whether or
                            // not a pending product was set.
                            val product = totalProductList.firstOrNull { it.productId == productId }
                            if (product != null) {
                                PurchaseTracker.logPurchase(product.price / 100.0f, product.currency, source ?: "")
                            }
                        }
                    }
                } else if (state is ErrorState) {
                    // Codes 9130 and 9131 show the fixed pending-purchase text instead of the
                    // state's message.
                    if (state.code != 9130 && state.code != 9131) {
                        val message = android.support.v4.media.session.a_2.i(requireContext(), state.desc, state.code)
                        ToastUtil.showToast(requireContext(), message)
                    } else {
                        ToastUtil.showToast(
                            requireContext(),
                            getString(R.string.google_dialog_text_error_pending),
                        )
                    }
                    // Errors count as answers too, so a failed completion can still bring the
                    // counter to zero and close the dialog, though without the result dialog.
                    if (pendingCount.decrementAndGet() == 0) {
                        loadingDialog.dismiss()
                    }
                }
            }
            .subscribe()
        disposables.add(result)

        val purchaseComplete = viewModel.purchaseCompleteSubject
            .hide()
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnNext { orders ->
                if (orders.isNotEmpty()) {
                    loadingDialog.message = getString(R.string.dialog_text_finish_purchase)
                    // One dialog covers the whole batch and cannot be dismissed by touching
                    // outside it.
                    loadingDialog.setCanceledOnTouchOutside(false)
                    loadingDialog.show()
                    for (order in orders) {
                        // Incremented before emitting, so the count already includes this order
                        // when its answer is handled.
                        pendingCount.getAndIncrement()
                        val completeOrder = CompleteOrder(
                            requireContext().packageName,
                            order.productId,
                            order.purchaseToken,
                            order.orderId,
                            order.receipt,
                        )
                        // Each order becomes its own completion request built from the package
                        // name and the purchase fields.
                        viewModel.completeOrderSubject.onNext(completeOrder)
                    }
                }
            }
            .subscribe()
        disposables.add(purchaseComplete)

        val actOperation = viewModel.actOperationSubject
            .hide()
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe { controller.setActBanner(it) }
        disposables.add(actOperation)
    }

    /**
     * A result is handled only when its skuId matches a SKU held by the controller; other results
     * are ignored.
     */
    override fun onPurchaseResult(purchaseResult: PurchaseResult) {
        purchaseResult.status.toString()
        purchaseResult.purchase.toString()

        controller.skus?.find {
            it.skuInfo?.productId == purchaseResult.skuId
        }?.run {
            // Branches follow the declaration order of ActionStatus
            when (purchaseResult.status.ordinal) {
                // Status 0 forwards the purchase as a one-element list into the same subject
                // restored purchases use.
                0 -> {
                    purchaseResult.purchase?.apply {
                        viewModel.purchasesSubject.onNext(listOf(this))
                    }
                }
                1 -> {
                }
                // Status 3 shows the already-owned message and reloads the page data.
                3 -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.payment_owned),
                        Toast.LENGTH_SHORT,
                    ).show()
                    viewModel.refresh()
                }
                // Status 4 reports the sku with the current handler's channel, falling back to
                // "googleplay" when no handler exists, and only while the fragment is attached.
                4 -> {
                    if (isAdded) {
                        if (purchaseResult.skuId.isNotEmpty()) {
                            val googleHandler = paymentClients[currPlatform] as GooglePaymentHandler?
                            val pt = googleHandler?.channel ?: "googleplay"
                            viewModel.reportVerifiedPurchase(purchaseResult.skuId, pt)
                        }
                        pendingProduct = null
                    }
                }
                else -> {
                    // Remaining statuses (2 and above 4) dismiss the loading dialog and show the
                    // result's message on the UI thread.
                    val msg = purchaseResult.message
                    if (isAdded) {
                        loadingDialog.dismiss()
                        activity?.runOnUiThread {
                            ToastUtil.showToast(
                                requireContext(),
                                msg,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each platform handler answers once per restore round; lists are buffered until the count
     * reaches platforms.size. With two platforms, the first call only buffers; the second merges
     * both, queues them, sends them on, and resets the round.
     */
    override fun onRestorePurchases(restoreSkus: List<PurchaseData>) {
        restoreCount++
        if (restoreCount == platforms.size) {
            restoreBuffer.addAll(restoreSkus)
            // Every restored purchase is queued so its later successful completion can be tracked.
            purchaseQueue.addAll(restoreBuffer)
            if (restoreBuffer.isNullOrEmpty())  {
                if (restoreRequested) {
                    val builder = AppDialogBuilder(requireContext())
                    builder.setMessage(R.string.dialog_text_error_no_content)
                    builder.setDialogPositiveButton(getString(R.string.confirm))
                    builder.setTitle(R.string.menu_restore_purchase)
                    builder.create().show()
                }
            } else {
                // toList passes a copy, so clearing the buffer below does not empty what was sent.
                viewModel.purchasesSubject.onNext(restoreBuffer.toList())
            }
            restoreRequested = false
            restoreBuffer.clear()
            restoreCount = 0
        } else {
            restoreBuffer.addAll(restoreSkus)
        }
    }

    override fun onRestoreSubs(restoreSubsSkus: List<Any>, success: Boolean) {}

    override fun onConsumeResult(consumeResult: ConsumeResult) {
        isAdded
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val handler = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        if (handler != null) {
            (handler as GooglePaymentHandler).iapClient
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching it, and the binding is kept for the view's
        // lifetime.
        mBinding = ProductListBinding.bind(
            inflater.inflate(R.layout.purchase_list_frag, container, false),
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated; clearing the subscriptions stops handlers
        // from touching the destroyed view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        val handler = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        if (handler != null) {
            (handler as GooglePaymentHandler).iapClient
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.sensorsApi?.trackViewScreen(this)
        // The receiver listens for the H5 refresh action while the view exists.
        LocalBroadcastManager
            .getInstance(requireContext())
            .registerReceiver(
                refreshReceiver,
                IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"),
            )

        Analytics.track("view_purchase", JSONObject().apply {
            put("source_page", sourcePage)
        })
        // The controller must exist before ensureSubscribe, whose handlers feed it channels,
        // products and banners.
        controller = PaymentController().apply {
            setOnEpoxyItemClickedListener(PaymentItemClickListener(this@PaymentFragment))
        }
        mBinding.productList.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            // Item animations are off, and items are spaced by ItemSpacingDecoration with a value
            // of 9.
            addItemDecoration(ItemSpacingDecoration(9))
        }

        mStateHelper = StatusViewHelper(mBinding.productPageState).apply {
            setEmptyState(
                R.drawable.img_page_error,
                getString(R.string.error_get_purchase_list),
            )
            // Click listeners share one class, told apart by 0, 1 and 2 for the error view, the
            // restore button and toolbar navigation.
            showErrorWith(
                getString(R.string.error_get_purchase_list),
                PaymentClickListener(this@PaymentFragment, 0),
            )
        }
        mBinding.run {
            toolbar.setTitle(R.string.google_play_billing_title)
            restoreAction.setOnClickListener(
                PaymentClickListener(this@PaymentFragment, 1),
            )
            toolbar.setNavigationOnClickListener(
                PaymentClickListener(this@PaymentFragment, 2),
            )
            productListRefresh.setOnRefreshListener(
                PaymentRefreshCallback(this@PaymentFragment),
            )
        }
        // The page starts on the first available platform until the channel subjects report
        // another.
        currPlatform = platforms[0]

        ensureSubscribe()
    }
}
