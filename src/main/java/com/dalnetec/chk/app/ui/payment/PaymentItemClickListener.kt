/*
 * Handles clicks from the payment list, chosen by a numeric type, and also serves as the countdown
 * listener that closes the pending-order dialog. Type 13 starts an order for the clicked product.
 * It shows the loading dialog, records the product by id, calls createOrder and feeds the outcome
 * into the view model's paymentOrderSubject, then tracks the order. Type 14 opens an act
 * operation's url, or the login screen if the url isn't handled, and type 15 switches channel by
 * name. The held fragment is cast on each call, so countdown callbacks need a PendingOrderFragment
 * and clicks need a PaymentFragment, or a ClassCastException is thrown.
 */
package com.dalnetec.chk.app.ui.payment

import androidx.fragment.app.Fragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.payment.epoxy_helpers.EpoxyOnItemClickListener
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.widget.CountDownChronometer
import com.evbetor.app.widget.CountDownChronometer.OnCountDownListener
import com.sensor.app.analytics.Analytics
import com.elritix.domain.model.ActOperation
import account.AccountHelper
import model.PaymentOrder
import purchase.ProductSku
import resource.Resource
import resource.SuccessState

class PaymentItemClickListener(val fragment: Fragment) : EpoxyOnItemClickListener,
    OnCountDownListener {

    /**
     * When the countdown ends, the pending-order dialog is closed; ticks are ignored.
     */
    override fun onFinish(chronometer: CountDownChronometer?) {
        (fragment as PendingOrderFragment).dismiss()
    }

    override fun onTick(chronometer: CountDownChronometer?) = Unit

    override fun onClick(type: Int, data: Any?, key: String?) {
        val paymentFragment = fragment as PaymentFragment
        // Any type other than 13, 14 or 15 is ignored.
        when (type) {
            13 -> {
                // Nothing happens unless the data is a ProductSku with a non-null product.
                if (data is ProductSku) {
                    val carrier = data.product
                    if (carrier != null) {
                        val payType = paymentFragment.currPlatform
                        val clientOrderId = carrier.productId
                        // An empty product id stops here with a failure toast, so no dialog, no
                        // order request, no pending product and no analytics event follow.
                        if (clientOrderId.isEmpty()) {
                            ToastUtil.show(
                                paymentFragment.requireContext(),
                                paymentFragment.getString(R.string.text_create_order_failed)
                            )
                            return
                        } else {
                            paymentFragment.loadingDialog.message =
                                paymentFragment.getString(R.string.dialog_text_creating_order)
                            paymentFragment.loadingDialog.show()
                            // The product is stored under its id, so a second click on the same
                            // product replaces the earlier entry.
                            paymentFragment.clientMap[clientOrderId] = data
                            // Creates the order and keeps its subscription in the view model's disposables
                            val viewModel = paymentFragment.viewModel
                            val selectedItem = paymentFragment.selectedItem
                            // Without a selected item, empty strings are sent as the payment type
                            // and the country code.
                            val paymentType = selectedItem?.paymentType ?: ""
                            val countryCode = selectedItem?.countryCode ?: ""
                            val order = viewModel.paymentRepository.createOrder(
                                clientOrderId,
                                payType,
                                1,
                                viewModel.userId,
                                paymentType,
                                countryCode,
                                null,
                                null
                            )
                            // The server result becomes a success Resource whose order number is
                            // taken from result.extra. Errors are turned into error Resources by
                            // onErrorReturn, so from this pipeline the subject only gets onNext
                            // and its observers stay subscribed.
                            val disposable = order
                                .map { result -> Resource<PaymentOrder>(SuccessState, PaymentOrder(sku = clientOrderId, orderNo = result.extra, payUrl = result.payUrl, details = result)) }
                                .onErrorReturn { Resource.error(it) }
                                .subscribe { result -> viewModel.paymentOrderSubject.onNext(result) }
                            viewModel.disposables.add(disposable)
                        }
                        // This runs only once the order request has started, so the product is
                        // kept as pending and tracked.
                        paymentFragment.pendingProduct = carrier
                        // Amounts that aren't whole numbers count as 0 in the event; for example,
                        // a coinAmount of "12.5" gives 0.
                        val orderAmount = carrier.coinAmount.toIntOrNull() ?: 0
                        // The price is divided by 100 for the event, so 499 is reported as 4.99.
                        val orderPrice = carrier.price.toFloat() / 100
                        val productAmount = carrier.bonusAmount.toIntOrNull() ?: 0
                        val sourcePage = paymentFragment.sourcePage
                        val payViewType = payType
                        // Both the order id and the product name in the event are the product id,
                        // because the order number only arrives later in the async result.
                        val orderId = carrier.productId
                        val productName = carrier.productId
                        val purchaseType = paymentFragment.eventType
                        val purchaseChannel = paymentFragment.source
                        Analytics.trackCreateOrder(
                            orderAmount,
                            orderPrice,
                            productAmount,
                            orderId,
                            "1",
                            sourcePage,
                            payViewType,
                            productName,
                            purchaseType,
                            purchaseChannel
                        )
                    }
                }
            }
            14 -> {
                if (data is ActOperation) {
                    AccountHelper()
                    // If handleUrl returns true, the url was dealt with and nothing more happens;
                    // otherwise the login screen is opened.
                    if (AccountHelper.handleUrl(
                            paymentFragment.requireContext(),
                            data.url,
                            ""
                        )
                    ) {
                        return
                    }
                    LoginActivity.start(paymentFragment.requireContext())
                }
            }
            15 -> {
                if (data is String) {
                    with(paymentFragment) {
                        // The first channel whose name matches the clicked text is used; without a
                        // match the click does nothing.
                        val client = productItems.find { it.name == data }
                        if (client != null) {
                            // Passing true pushes the loading state before the product list for
                            // that channel is fetched.
                            viewModel.selectChannel(client.code, client.name, true)
                        }
                    }
                }
            }
        }

    }
}
