/*
 * Loads payment channels and each channel's products from PurchaseDataRepository and publishes
 * every state through subjects the payment screen observes. It also completes Google Play
 * purchases with the server. Construction starts the flow at once: requestPaymentChannels
 * publishes the channel list and selects the first channel, and fetchProductListByChannel then
 * pushes the products and the chosen channel. Google Play and Huawei channels wait until their
 * store client reports a connection before fetching. Every subscription goes into disposables,
 * which onCleared clears.
 */
package com.dalnetec.chk.app.ui.payment

import androidx.lifecycle.ViewModel
import androidx.work.impl.e_2
import app.payment.PaymentHandler
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.PurchaseDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import model.ActOperationResult
import model.CompleteResult
import model.OrderInfo
import model.PaymentOrder
import model.ProductItem
import paymentresult.PurchaseData
import purchase.CompleteOrder
import purchase.ProductSku
import resource.LoadingState2
import resource.Resource
import resource.SuccessState
import scheduler.AppSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Objects

class PaymentViewModel(
    val userId: String?,
    val platforms: List<Any>,
    val paymentClients: Map<String, PaymentHandler>
) : ViewModel() {
    /**
     * Holds every subscription made here, so clearing it in onCleared stops all of them together.
     */
    val disposables = CompositeDisposable()
    /**
     * The latest channel request; requestPaymentChannels takes the previous one out of disposables
     * before starting another.
     */
    var channelSubscriber: Disposable? = null
    /**
     * The latest product fetch; each new fetch overwrites it without disposing the earlier one.
     */
    var pendingFetch: Disposable? = null
    val paymentRepository = PurchaseDataRepository(StoreProvider.coreStore)
    var products: ArrayList<Any>? = null

    /**
     * The shown code only calls onNext on these subjects and sends failures as error Resources, so
     * observers are never ended by an error.
     */
    val channelChangeSubject = e_2.k<Resource<Pair<String, String>>>("create(...)")
    val channelListSubject = e_2.k<List<ProductItem>>("create(...)")
    val purchasesSubject = e_2.l<List<PurchaseData>>("create(...)")
    val completeOrderSubject = e_2.l<CompleteOrder>("create(...)")
    val purchaseCompleteSubject = e_2.k<List<PurchaseData>>("create(...)")
    val actOperationSubject = e_2.l<ActOperationResult>("create(...)")
    val paymentOrderSubject =
        e_2.k<Resource<PaymentOrder>>("create(...)")
    val completeResultSubject = e_2.l<Resource<CompleteResult>>("create(...)")
    val productListSubject = e_2.l<Resource<List<ProductSku>>>("create(...)")

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the fields it uses, or the subjects and the repository would still be null here.
     */
    init {
        val benefitsRepository = StoreProvider.createSettingsRepository()
        requestPaymentChannels(true)
        // Purchases from the store clients are handed on to the screen, which completes each
        // with the server.
        disposables.add(
            purchasesSubject.observeOn(AppSchedulers.background)
                .subscribe { purchases -> purchaseCompleteSubject.onNext(purchases) }
        )
        // Each purchase is completed with the server in turn; failures come back as error
        // resources, so the stream stays open.
        disposables.add(
            completeOrderSubject
                .concatMapSingle { order ->
                    paymentRepository.completeGooglePlay(order.packageName, order.productId, order.purchaseToken, userId, order.orderId)
                        .map { result ->
                            Resource<CompleteResult>(
                                SuccessState,
                                CompleteResult(code = 200, platform = "googleplay", productId = order.productId, purchaseToken = order.purchaseToken, detail = result.statusDesc),
                            )
                        }
                        .onErrorReturn { Resource.error(it) }
                }
                .subscribe { completeResultSubject.onNext(it) }
        )
        // A failure is only printed, and actOperationSubject then receives nothing.
        disposables.add(
            benefitsRepository
                .requestActOperation(23)
                .subscribe({ actOperationSubject.onNext(it) }, { it.printStackTrace() })
        )
    }

    /**
     * isCache is passed to the repository with the "google" tag; it is true at construction and
     * false from refresh and reportVerifiedPurchase.
     */
    fun requestPaymentChannels(isCache: Boolean) {
        channelChangeSubject.onNext(Resource(LoadingState2.LOADING, null))
        // CompositeDisposable.delete removes the earlier request from the set without disposing
        // it.
        channelSubscriber?.let { disposables.delete(it) }
        val disposable = paymentRepository.getPaymentChannels("google", isCache)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val channels = result.map {
                    // Each channel's code fills code, channel, channelCode and platform, and its
                    // name fills name and channelName.
                    ProductItem(code = it.code, name = it.name, icon = it.icon, channel = it.code, channelCode = it.code, channelName = it.name, platform = it.code)
                }
                channelListSubject.onNext(channels)
                // The first channel is selected; without channels the page shows as empty.
                val first = channels.firstOrNull()
                if (first == null) {
                    // With no channels, both subjects get success with no data, so neither stays
                    // at LOADING.
                    channelChangeSubject.onNext(Resource(SuccessState, null))
                    productListSubject.onNext(Resource(SuccessState, emptyList()))
                } else {
                    selectChannel(first.code, first.name, true)
                }
            }, { error ->
                channelChangeSubject.onNext(Resource.error(error))
                productListSubject.onNext(Resource.error(error))
            })
        channelSubscriber = disposable
        disposables.add(disposable)
    }

    /**
     * showLoading only decides whether LOADING is pushed to productListSubject. The fetch runs
     * either way.
     */
    fun selectChannel(channelCode: String, channelName: String, showLoading: Boolean) {
        if (showLoading) {
            productListSubject.onNext(Resource(LoadingState2.LOADING, null))
        }

        // Google Play and Huawei products come from the store clients, other channels from the server
        if (channelCode == "googleplay" || channelCode == "huawei") {
            paymentClients?.let { clients ->
                Objects.toString(clients)
                Objects.toString(clients[channelCode])
                // Without a client under this code nothing is fetched, and with showLoading true
                // the product list stays at LOADING. With a client, the fetch runs once, after the
                // first connection signal that is true.
                clients[channelCode]?.let { paymentClient ->
                    disposables.add(
                        paymentClient.observeConnection()
                            .filter { it }
                            .take(1)
                            .subscribe { fetchProductListByChannel(channelCode, channelName, true) }
                    )
                }
            }
        } else {
            // Other channels fetch right away, and their products get no store id.
            fetchProductListByChannel(channelCode, channelName, false)
        }
    }

    private fun fetchProductListByChannel(channelCode: String, channelName: String, store: Boolean) {
        // Products come from the repository with the "app" tag; store products also carry their
        // store id, by which purchase results are matched.
        val disposable = paymentRepository.getProductList(channelCode, "app")
            .map { list ->
                list.map { product ->
                    ProductSku(product, if (store) ProductSku.StoreSku(product.productId, "") else null)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ skus ->
                productListSubject.onNext(Resource(SuccessState, skus))
                // channelChangeSubject gets success only here, so a failed fetch leaves it at
                // whatever it held, for example LOADING from requestPaymentChannels.
                channelChangeSubject.onNext(Resource(SuccessState, Pair(channelCode, channelCode)))
            }, { error ->
                productListSubject.onNext(Resource.error(error))
            })
        pendingFetch = disposable
        disposables.add(disposable)
    }

    /**
     * Each store client is asked for its purchases once it first reports a connection; a client
     * that never connects is never asked.
     */
    fun restoreBills() {
        paymentClients.forEach { (_, value) ->
            disposables.add(
                value.observeConnection()
                    .filter { it }
                    .take(1)
                    .subscribe { value.queryPurchases() }
            )
        }
    }

    /** Reloads channels and products and asks the stores again for unfinished purchases. */
    fun refresh() {
        requestPaymentChannels(false)
        restoreBills()
    }

    /** A purchase the store still verifies: channels and products load again, past the cache. */
    fun reportVerifiedPurchase(skuId: String, channel: String) {
        requestPaymentChannels(false)
    }

    public override fun onCleared() {
        // clear disposes every subscription, including the subject pipelines set up in init.
        disposables.clear()
    }
}
