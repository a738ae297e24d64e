package com.dalnetec.chk.app.ui.billing

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalnetec.chk.app.LoginConstants
import com.common.app.core.ui.billing.BillResultConsumer
import com.common.app.core.ui.billing.ClientCompleteConsumer
import com.common.app.core.ui.billing.CompleteOrder
import com.common.app.core.ui.billing.OrderCompleteAction
import com.common.app.core.ui.billing.OrderConsumer
import com.common.app.core.ui.billing.OrderErrorMapper
import com.common.app.core.ui.billing.OrderMapper
import com.common.app.core.ui.billing.OrderSkuMapper
import com.common.app.core.ui.billing.SingleBillViewModel
import com.common.app.core.ui.billing.SkuDetailsConsumer
import com.dalnetec.chk.app.view.LoadingDialog
import com.dalnetec.chk.app.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.internal.ManufacturerUtils
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import payment.sdk.api.billing.BillingCallback
import payment.sdk.api.billing.model.ConsumeResult
import payment.sdk.api.billing.model.PaymentError
import payment.sdk.api.billing.model.PendingSku
import payment.sdk.api.billing.model.PurchaseResult
import payment.sdk.api.billing.model.Sku
import payment.sdk.client.PaymentClients
import payment.sdk.report.event.PaymentTracker

/**
 * Index of the initial platform; onCreate throws if the platform list is empty.
 */
private const val DEFAULT_INDEX = 0

class SingleBillDelegateFragment : Fragment(), BillingCallback {

    private val disposables by lazy { CompositeDisposable() }
    /**
     * Built once per instance and needs an attached context, so first access must come after
     * attach.
     */
    private val platforms by lazy {
        val code = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(requireContext())
        LoginConstants.PLATFORMS.toMutableList().apply {
            // Drop Google Play when other platforms exist and Play services are unavailable
            if (size != 1 && code != ConnectionResult.SUCCESS) {
                // A sole platform is kept even without Play services, so this step never empties a
                // one-item list.
                remove("googleplay")
            }
        }
    }
    /**
     * Clients are keyed by platform name; this fragment receives every client's billing callbacks.
     */
    private val paymentClients by lazy { PaymentClients.create(childFragmentManager, this, platforms) }
    private val viewModel: SingleBillViewModel by lazy {
        val factory = SingleBillViewModel.Factory(
            paymentClients,
            requireContext().packageName,
            platforms,
        )
        // Scoped to this fragment; the factory is used only when no view model exists yet.
        ViewModelProvider(this, factory).get(SingleBillViewModel::class.java)
    }
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }
    /**
     * Keyed by sku id for lookup when a consume result arrives.
     */
    private val pendingSkus = LinkedHashMap<String, PendingSku>()

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var selectedPlatform: String

    internal fun getViewModel() = viewModel

    internal fun getLoadingDialog() = loadingDialog

    internal fun getPaymentClients() = paymentClients

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its clients and subscriptions, across configuration changes.
        retainInstance = true
        selectedPlatform = platforms[DEFAULT_INDEX]
        // hide() stops consumers from reaching the underlying subjects; results are handled on the
        // main thread.
        with(viewModel) {
            disposables.add(
                skuDetails.hide().observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(SkuDetailsConsumer(this@SingleBillDelegateFragment))
                    .subscribe()
            )
            disposables.add(
                billResult.hide().observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(BillResultConsumer(this@SingleBillDelegateFragment))
                    .subscribe()
            )
        }
    }

    override fun onPaymentReady() {

    }

    override fun onSkusLoaded(skus: List<Sku>) {
        ManufacturerUtils.R1(this, skus)
    }

    override fun onPurchaseResult(purchaseResult: PurchaseResult) {
        // Dispatch on the ordinal of the purchase status
        when (purchaseResult.status.ordinal) {
            // A success without a sku is ignored.
            0 -> purchaseResult.sku?.let { sku ->
                with(viewModel) {
                    val purchases = arrayListOf(sku)
                    subscriptions.add(
                        Observable.fromIterable(purchases)
                            .flatMap(OrderMapper(this))
                            .map(OrderSkuMapper.INSTANCE)
                            .onErrorReturn(OrderErrorMapper.INSTANCE)
                            .doOnNext(OrderConsumer(this))
                            .doOnComplete(OrderCompleteAction(this))
                            .subscribe()
                    )
                }
            }
            // Queries purchases on every client, not only the selected platform.
            3 -> with(viewModel) {
                paymentClients.forEach { (_, client) ->
                    subscriptions.add(
                        client.queryPurchases()
                            .doOnNext(ClientCompleteConsumer(client))
                            .subscribe()
                    )
                }
            }
            4 -> Toast.makeText(
                requireContext(),
                getString(R.string.payment_user_canceled),
                Toast.LENGTH_SHORT
            ).show()
            5 -> ManufacturerUtils.s2(
                requireContext(),
                getString(R.string.dialog_title_error_purchase),
            )
        }
    }

    override fun onConsumeResult(consumeResult: ConsumeResult) {
        if (consumeResult.status == ActionStatus.SUCCESS) {
            // Consumes with no pending entry, or that did not succeed, are not tracked.
            val pendingSku = pendingSkus[consumeResult.skuId]
            if (pendingSku != null) {
                PaymentTracker.trackConsume(
                    pendingSku.purchaseToken,
                    pendingSku.skuId,
                    "0"
                )
            }
        }
    }

    override fun onPaymentError(error: PaymentError) {
        ManufacturerUtils.K1(this)
    }

    override fun restorePurchases(restoreSkus: List<Sku>) {
        restoreSkus.forEach {
            // Each restored sku becomes a CompleteOrder tagged with this app's package name.
            viewModel.completeOrders.onNext(
                CompleteOrder(
                    requireContext().packageName,
                    it.orderId,
                    it.productId,
                    it.purchaseToken,
                    it.signature,
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only one client gets the result: "huawei" first, then "google_huawei"; with neither, the
        // result is dropped.
        val client = paymentClients["huawei"]
            ?: paymentClients["google_huawei"]
        client?.handleActivityResult(requestCode, resultCode, data)
    }
}
