package com.dalnetec.chk.app.ui.payment

import androidx.lifecycle.ViewModel
import androidx.work.impl.e_2
import app.payment.PaymentHandler
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.PurchaseDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.operators.observable.p_2
import io.reactivex.internal.subscribers.LambdaSubscriber
import resource.LoadingState2
import resource.Resource
import scheduler.AppSchedulers
import uithread.MainThreadScheduler
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

/**
 * Every subscription made here is added to disposables, so all of them share the view model's
 * lifetime.
 */
class PaymentViewModel(
    val userId: String?,
    val platforms: List<Any>,
    val paymentClients: Map<String, PaymentHandler>
) : ViewModel() {
    val disposables = CompositeDisposable()
    var channelSubscriber: LambdaSubscriber<*>? = null
    var pendingFetch: Disposable? = null
    val paymentRepository = PurchaseDataRepository(StoreProvider.coreStore)
    var products: ArrayList<Any>? = null

    val loadingSubject = e_2.k<Any>("create(...)")
    val dataSubject = e_2.k<Any>("create(...)")
    val purchaseSubject = e_2.l<Any>("create(...)")
    val completeOrderSubject = e_2.l<Any>("create(...)")
    val channelSubject = e_2.k<Any>("create(...)")
    val actOperationSubject = e_2.l<Any>("create(...)")
    val orderSubject =
        e_2.k<Any>("create(...)")
    val errorSubject = e_2.l<Any>("create(...)")
    val pageStateSubject = e_2.l<Any>("create(...)")

    init {
        val benefitsRepository = StoreProvider.createSettingsRepository()
        // Channels start loading as soon as the view model is built, with the cache allowed.
        requestPaymentChannels(true)
        val emptyConsumer = io.reactivex.internal.functions.b_2.d
        val emptyAction = io.reactivex.internal.functions.b_2.c
        // Purchase events pass through two stages, and only the outer subscription is kept in
        // disposables.
        val purchaseNext = io.reactivex.internal.operators.observable.k_2(
            purchaseSubject.b(AppSchedulers.background),
            f_2(20, `PaymentViewModel$purchaseAction$disposable$1`(this)),
            emptyConsumer,
            emptyAction
        )
        disposables.add(
            io.reactivex.internal.operators.observable.k_2(
                purchaseNext,
                f_2(22, `PaymentViewModel$purchaseAction$disposable$2`(this)),
                emptyConsumer,
                emptyAction
            ).d()
        )
        val completeOrder = p_2(
            completeOrderSubject,
            f_2(12, `PaymentViewModel$completeOrderAction$disposable$1`(this)),
            1
        )
        disposables.add(
            io.reactivex.internal.operators.observable.k_2(
                completeOrder,
                f_2(13, `PaymentViewModel$completeOrderAction$disposable$2`(this)),
                emptyConsumer,
                emptyAction
            ).d()
        )
        // The act operation stream is subscribed with unbounded demand (RequestMax), so every
        // emitted item is delivered.
        disposables.add(
            benefitsRepository
                .getActOperation(23)
                .g(
                    d_2(`PaymentViewModel$requestActOperation$subscribe$1`(this)),
                    f_2(11, `PaymentViewModel$requestActOperation$subscribe$2`.INSTANCE),
                    FlowableInternalHelper.RequestMax.INSTANCE
                )
        )
    }

    fun requestPaymentChannels(isCache: Boolean) {
        // LOADING goes out before the request, so progress shows even when the result comes from
        // cache.
        loadingSubject.onNext(Resource(LoadingState2.LOADING, null))
        channelSubscriber?.let { disposables.delete(it) }
        // The channel list is always requested for "google", whatever store client is registered.
        val channels = paymentRepository.getPaymentChannels("google", isCache)
            .e(MainThreadScheduler.get())
        val emptyConsumer = io.reactivex.internal.functions.b_2.d
        val emptyAction = io.reactivex.internal.functions.b_2.c
        val withNext = io.reactivex.internal.operators.flowable.p_2(
            channels,
            f_2(27, `PaymentViewModel$requestPaymentChannels$2`(this)),
            emptyConsumer,
            emptyAction
        )
        val disposable = io.reactivex.internal.operators.flowable.p_2(
            withNext,
            emptyConsumer,
            f_2(28, `PaymentViewModel$requestPaymentChannels$3`(this)),
            emptyAction
        ).f()
        // Only the latest channel subscriber is kept, so the next call can hand this one to
        // disposables before replacing it.
        channelSubscriber = disposable as LambdaSubscriber<*>
        disposables.add(disposable)
    }

    /**
     * showLoading only decides whether LOADING is pushed to pageStateSubject. The fetch runs
     * either way.
     */
    fun selectChannel(channelCode: String, channelName: String, showLoading: Boolean) {
        if (showLoading) {
            pageStateSubject.onNext(Resource(LoadingState2.LOADING, null))
        }

        // Google Play and Huawei products come from the store clients, other channels from the server
        if (channelCode == "googleplay" || channelCode == "huawei") {
            // A store channel is used only if a client is registered under its code. Otherwise
            // this method emits nothing more, so any LOADING state is never followed up here.
            paymentClients?.let { clients ->
                Objects.toString(clients)
                Objects.toString(clients[channelCode])
                clients[channelCode]?.let { paymentClient ->
                    disposables.add(
                        io.reactivex.internal.operators.observable.k_2(
                            paymentClient.observeConnection(),
                            f_2(10, `PaymentViewModel$getProductList$1$subscribe$1`(this, paymentClient, channelName)),
                            io.reactivex.internal.functions.b_2.d,
                            io.reactivex.internal.functions.b_2.c
                        ).d()
                    )
                }
            }
        } else {
            // Other channels fetch their products from the repository with the "app" tag.
            val productList = paymentRepository.getProductList(channelCode, "app")
            val mapped = io.reactivex.internal.operators.single.e_2(
                productList,
                f_2(15, `PaymentViewModel$fetchProductListByChannel$1`.INSTANCE),
                2
            )
            val remapped = io.reactivex.internal.operators.single.e_2(
                mapped,
                f_2(16, `PaymentViewModel$fetchProductListByChannel$2`.INSTANCE),
                2
            )
            val withSuccess = io.reactivex.internal.operators.single.d_2(
                remapped,
                f_2(17, `PaymentViewModel$fetchProductListByChannel$3`(this, channelCode, channelName)),
                0
            )
            val disposable = io.reactivex.internal.operators.single.d_2(
                withSuccess,
                f_2(18, `PaymentViewModel$fetchProductListByChannel$4`(this, channelCode, channelName)),
                1
            ).f()
            // Only the latest server fetch is kept here. Earlier ones stay in disposables and are
            // not replaced.
            pendingFetch = disposable
            disposables.add(disposable)
        }
    }

    fun restoreBills() {
        // There is one connection subscription per registered client, and none if the map is
        // empty.
        paymentClients.forEach { (_, value) ->
            disposables.add(
                io.reactivex.internal.operators.observable.k_2(
                    value.observeConnection(),
                    f_2(14, `PaymentViewModel$restoreBills$1$1$subscribe$1`(value)),
                    io.reactivex.internal.functions.b_2.d,
                    io.reactivex.internal.functions.b_2.c
                ).d()
            )
        }
    }

    public override fun onCleared() {
        disposables.clear()
    }
}
