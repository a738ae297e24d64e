/*
 * Drives the payment dialog's data by publishing loading, success and error states through Rx
 * subjects that the view observes. Construction starts the channel request at once and wires two
 * input subjects. Purchase actions raise a loading state and are forwarded as bills. Completion
 * events re-query purchases on every payment client, but only while a pending order is set. Each
 * subscription goes into one CompositeDisposable, which is disposed in onCleared.
 */
package com.dalnetec.chk.app.ui.payment.dialog

import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.PurchaseDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import order.PendingOrder
import app.payment.PaymentHandler
import resource.LoadingState
import resource.Resource

class PaymentDialogViewModel(
    val paymentClients: Map<String, PaymentHandler>,
    val orderSource: String?,
    val platforms: List<String>,
    val skuId: String,
    val quantity: Int,
    val price: String,
    val currencyCode: String
) : ViewModel() {

    /**
     * Gates completeOrderSubject. Completion events pass only while this is non-null, and each one
     * that passes clears it.
     */
    var pendingOrder: PendingOrder? = null
    var subscription: Disposable? = null
    var channelsObserver: Disposable? = null
    private var readyObserver: Disposable? = null

    val disposables = CompositeDisposable()

    val dataStore: PurchaseDataRepository = PurchaseDataRepository(StoreProvider.coreStore)

    val paymentRepository: UserDataRepository = StoreProvider.createRankingRepository()

    /**
     * BehaviorSubjects replay their latest state to late subscribers. The PublishSubjects below
     * deliver only events emitted after an observer subscribes.
     */
    val channelStateSubject = BehaviorSubject.create<Resource<Any?>>()
    val payListSubject = BehaviorSubject.create<Resource<Any?>>()

    val purchaseActionSubject = PublishSubject.create<Any>()
    val completeOrderSubject = PublishSubject.create<Any>()

    val loadingSubject = BehaviorSubject.create<Resource<Any?>>()
    val errorSubject = PublishSubject.create<Any>()
    val billSubject = PublishSubject.create<Any>()
    val resultSubject = PublishSubject.create<Resource<Any?>>()

    init {
        // Runs before any observer exists. The channel state is still seen later because
        // channelStateSubject replays its latest value.
        requestPaymentChannelsAndPayList()

        // With observeOn(io), the loading and bill events reach their observers on an io thread.
        purchaseActionSubject
            .observeOn(Schedulers.io())
            .doOnNext { loadingSubject.onNext(Resource(LoadingState.LOADING, null)) }
            .doOnNext { billSubject.onNext(it) }
            .subscribe()
            .let(disposables::add)

        // The filter reads pendingOrder when each event arrives, not when this chain is built.
        completeOrderSubject
            .filter { pendingOrder != null }
            .doOnNext {
                pendingOrder = null
                restoreBills()
            }
            .subscribe()
            .let(disposables::add)
    }

    fun requestPaymentChannelsAndPayList() {
        channelStateSubject.onNext(Resource(LoadingState.LOADING, null))
        // Removing from a CompositeDisposable also disposes the earlier request, so its late
        // result cannot overwrite the new state.
        channelsObserver?.let(disposables::remove)
        // Exactly one platform gives 1 for "googleplay" and 2 for "huawei". Any other list gives
        // 0, for example ["googleplay","huawei"] or an empty list.
        val payType = if (platforms.size == 1) {
            if (platforms.contains("googleplay")) {
                1
            } else if (platforms.contains("huawei")) {
                2
            } else {
                0
            }
        } else {
            0
        }

        channelsObserver = dataStore.getPaymentChannelsPayList(payType)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { channelsList ->
                channelStateSubject.onNext(Resource(LoadingState.SUCCESS, channelsList))
            }
            .doOnError {
                channelStateSubject.onNext(Resource(LoadingState.ERROR, null))
            }
            .subscribe()
            .also { disposables.add(it) }
    }

    /**
     * Each call adds one readiness subscription per client. Every true readiness emission triggers
     * queryPurchases, and these subscriptions last until onCleared.
     */
    fun restoreBills() {
        paymentClients.forEach { (_, client) ->
            client.observeReady()
                .doOnNext { isReady ->
                    if (isReady) {
                        client.queryPurchases()
                    }
                }
                .subscribe()
                .let(disposables::add)
        }
    }

    /**
     * LOADING is emitted first. If no client is registered for "googleplay" or "huawei", no result
     * event ever follows it.
     */
    fun getProductList(channelCode: String, channelName: String) {
        resultSubject.onNext(Resource(LoadingState.LOADING, null))
        // Channels other than the two client channels are resolved through the data store, with no
        // client.
        if (channelCode != "googleplay" && channelCode != "huawei") {
            fetchProductListByChannel(channelCode, channelName)
            return
        }
        // Disposes the previous readiness subscription, so only the most recent request fetches
        // product info.
        readyObserver?.let(disposables::remove)
        paymentClients[channelCode]?.let { client ->
            client.observeReady()
                .doOnNext { isReady ->
                    if (isReady) {
                        fetchProductInfo(client, channelCode, channelName)
                    }
                }
                .subscribe()
                .also { readyObserver = it }
                .let(disposables::add)
        }
    }

    private fun fetchProductListByChannel(channelCode: String, channelName: String) {
        // A non-blank skuId asks for that single product's info instead of the channel's product
        // list.
        if (skuId.isNotBlank()) {
            fetchProductInfoByChannel(channelCode, channelName)
            return
        }
        val from = if (skuId.isNotBlank()) "app" else "dialog"
        subscription = dataStore.getProductList(channelCode, from)
            .map { it.toList() }
            .map<Resource<Any?>> { Resource(LoadingState.SUCCESS, it) }
            .doOnError { resultSubject.onNext(Resource(LoadingState.ERROR, null)) }
            .doOnSuccess { resultSubject.onNext(it) }
            .subscribe()
            .also { disposables.add(it) }
    }

    /**
     * Parses the fetched product info, then turns it into order parameters. That final value is
     * what the SUCCESS state carries.
     */
    fun fetchProductInfoByChannel(channelCode: String, channelName: String) {
        dataStore.getProductInfo(skuId, channelCode)
            .map {
                PaymentParse.parseProductInfo(true, it)
            }
            .map {
                PaymentParse.parseProductInfoToOrderParam(it)
            }
            .doOnError {
                resultSubject.onNext(Resource(LoadingState.ERROR, null))
            }
            .doOnSuccess {
                resultSubject.onNext(Resource(LoadingState.SUCCESS, it))
            }
            .subscribe()
            .let(disposables::add)
    }

    /**
     * Each SKU details emission becomes its own SUCCESS. An error in either step becomes a single
     * ERROR and ends the stream.
     */
    private fun fetchProductInfo(paymentClient: PaymentHandler, channelCode: String, channelName: String) {
        dataStore.getProductInfo(skuId, channelCode)
            .flatMapObservable { paymentClient.querySkuDetails(it) }
            .map<Resource<Any?>> { Resource(LoadingState.SUCCESS, it) }
            .onErrorReturn { Resource(LoadingState.ERROR, null) }
            .doOnNext { resultSubject.onNext(it) }
            .subscribe()
            .let(disposables::add)
    }

    fun createOrder(
        productId: String,
        channel: String,
        paymentType: String,
        countryCode: String,
        extraId: Int? = null
    ) {
        // Success and failure both arrive on resultSubject, because onErrorReturn turns any error
        // into an ERROR resource.
        dataStore.createOrder(productId, channel, 1, orderSource, paymentType, countryCode, extraId)
            .map<Resource<Any?>> { Resource(LoadingState.SUCCESS, it) }
            .onErrorReturn { Resource(LoadingState.ERROR, null) }
            .doOnSuccess { resultSubject.onNext(it) }
            .subscribe()
            .let(disposables::add)
    }

    /**
     * This work is never added to disposables, so onCleared does not cancel it. The skuId
     * parameter shadows the property of the same name.
     */
    fun savePaymentChannel(skuId: String, channel: String) {
        Completable.fromAction { dataStore.savePaymentChannel(skuId, channel) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Disposes every subscription added so far. Any subscription added afterwards is disposed
     * immediately.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
