/*
 * Runs single-sku purchases in a retained fragment that also receives payment results. A platform
 * handler sets selectedPlatform and fetches sku details. The skuDetails subscription then starts
 * the purchase on that platform's client. A successful purchase result is completed through the
 * view model, and the billResult subscription shows the outcome and consumes the purchase. The
 * platform list, payment clients and view model are lazy, each built from the one before, so none
 * may be read before the fragment has a context.
 */
package com.dalnetec.chk.app.ui.billing

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalnetec.chk.app.LoginConstants
import com.common.app.core.ui.billing.SingleBillViewModel
import com.dalnetec.chk.app.view.LoadingDialog
import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.view.ResultDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.model.ActionStatus
import group.deny.platform_google.payment.GoogleBillingClient
import group.deny.platform_google.payment.GooglePaymentHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import paymentfactory.PaymentClientFactory
import paymentresult.ConsumeResult
import paymentresult.PurchaseData
import paymentresult.PurchaseResult
import payment.sdk.report.event.PaymentTracker
import purchase.CompleteOrder

/**
 * Index into platforms of the platform selected on creation.
 */
private const val DEFAULT_INDEX = 0

class SingleBillDelegateFragment : Fragment(), PaymentListener {

    private val disposables by lazy { CompositeDisposable() }
    /**
     * For example, PLATFORMS of googleplay and huawei on a device whose Play services check fails
     * yields only huawei, while a list holding only googleplay keeps it whatever the check
     * returns.
     */
    private val platforms by lazy {
        val code = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(requireContext())
        LoginConstants.PLATFORMS.toMutableList().apply {
            // Drop Google Play when other platforms exist and Play services are unavailable
            if (size != 1 && code != ConnectionResult.SUCCESS) {
                remove("googleplay")
            }
        }
    }
    private val paymentClients by lazy {
        // Every created client is added as an observer of this fragment's lifecycle.
        PaymentClientFactory.create(requireContext(), this, platforms).also { clients -> clients.values.forEach { lifecycle.addObserver(it) } }
    }
    private val viewModel: SingleBillViewModel by lazy {
        // The view model gets the same clients and platform list as the fragment, so both look up
        // clients by the same platform keys.
        val factory = SingleBillViewModel.Factory(
            paymentClients,
            requireContext().packageName,
            platforms,
        )
        ViewModelProvider(this, factory).get(SingleBillViewModel::class.java)
    }
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }
    private val pendingSkus = LinkedHashMap<String, PurchaseData>()

    /**
     * This must be set before either handler reads it: onCreate sets it, and
     * PurchaseSkuPlatformHandler overwrites it on each choice.
     */
    internal lateinit var selectedPlatform: String

    internal fun getViewModel() = viewModel

    internal fun getLoadingDialog() = loadingDialog

    internal fun getPaymentClients() = paymentClients

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is kept across configuration changes, so its lazy clients, view model and
        // subscriptions are not rebuilt then.
        retainInstance = true
        // This throws if platforms is empty, since the first entry is read by index.
        selectedPlatform = platforms[DEFAULT_INDEX]
        with(viewModel) {
            disposables.add(
                skuDetails.hide().observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { details ->
                        // The product the store offers is bought through the chosen platform;
                        // without one the purchase ends here.
                        val product = details.data?.products?.firstOrNull()?.b?.optString("productId")
                        // Null data, an empty product list and a missing productId all land here,
                        // closing the loading dialog before the error toast.
                        if (product.isNullOrEmpty()) {
                            loadingDialog.dismiss()
                            ToastUtil.showToast(requireContext(), getString(R.string.dialog_title_error_purchase))
                        } else {
                            // This uses the platform chosen last, not a platform carried by the
                            // details; with no client for it the call is skipped and the loading
                            // dialog stays open.
                            paymentClients[selectedPlatform]?.purchase(this@SingleBillDelegateFragment, product, "")
                        }
                    }
                    .subscribe()
            )
            disposables.add(
                billResult.hide().observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { result ->
                        // A completed purchase is consumed and its result shown; a refused one
                        // says why.
                        loadingDialog.dismiss()
                        val complete = result.data
                        if (complete == null) {
                            ToastUtil.showToast(requireContext(), getString(R.string.dialog_title_error_purchase))
                        } else {
                            // Consuming uses the platform recorded in the completed order, not
                            // selectedPlatform; the result dialog is shown whether or not that
                            // client exists.
                            paymentClients[complete.platform]?.consume(complete.purchaseToken, complete.productId)
                            ResultDialog.create(requireContext()).apply { setContent(complete.detail) }.show()
                        }
                    }
                    .subscribe()
            )
        }
    }

    override fun onPurchaseResult(purchaseResult: PurchaseResult) {
        // Dispatch on the ordinal of the purchase status
        when (purchaseResult.status.ordinal) {
            // A result with this ordinal but no purchase does nothing; ordinals without a branch
            // here are ignored too.
            0 -> purchaseResult.purchase?.let { sku ->
                with(viewModel) {
                    val purchases = arrayListOf(sku)
                    // Each purchase is completed with the server; its answer, or failure, is the
                    // bill result.
                    subscriptions.add(
                        Observable.fromIterable(purchases)
                            .flatMap { complete(it) }
                            .doOnNext { billResult.onNext(it) }
                            .subscribe()
                    )
                }
            }
            // All clients are queried, not just the one for selectedPlatform.
            3 -> with(viewModel) {
                // Their purchases come back through onRestorePurchases.
                paymentClients.forEach { (_, client) -> client.queryPurchases() }
            }
            4 -> Toast.makeText(
                requireContext(),
                getString(R.string.payment_user_canceled),
                Toast.LENGTH_SHORT
            ).show()
            5 -> ToastUtil.showToast(
                requireContext(),
                getString(R.string.dialog_title_error_purchase),
            )
        }
    }

    override fun onConsumeResult(consumeResult: ConsumeResult) {
        // Only successful consumes are tracked, and only for product ids with a pendingSkus entry;
        // the token and id sent come from that entry, not from the consume result.
        if (consumeResult.status == ActionStatus.SUCCESS) {
            val pendingSku = pendingSkus[consumeResult.productId]
            if (pendingSku != null) {
                PaymentTracker.trackConsume(
                    pendingSku.purchaseToken,
                    pendingSku.productId,
                    "0"
                )
            }
        }
    }

    /**
     * Each restored purchase becomes a CompleteOrder tagged with this app's package name and is
     * pushed to completeOrders in list order; an empty list pushes nothing.
     */
    override fun onRestorePurchases(restoreSkus: List<PurchaseData>) {
        restoreSkus.forEach {
            viewModel.completeOrders.onNext(
                CompleteOrder(
                    requireContext().packageName,
                    it.productId,
                    it.purchaseToken,
                    it.orderId,
                    it.receipt,
                )
            )
        }
    }

    /**
     * Subscription restores are ignored.
     */
    override fun onRestoreSubs(restoreSubsSkus: List<Any>, success: Boolean) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The huawei client is preferred over google_huawei; the result is forwarded only when
        // that client is a GooglePaymentHandler whose billing client is a GoogleBillingClient, and
        // is dropped otherwise.
        val client = paymentClients["huawei"]
            ?: paymentClients["google_huawei"]
        ((client as? GooglePaymentHandler)?.billingClient as? GoogleBillingClient)?.payment
            ?.handleActivityResult(requestCode, resultCode, data)
    }
}
