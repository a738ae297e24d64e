package com.common.app.core.ui.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment.PaymentHandler
import com.elritix.data.PurchaseDataRepository
import com.evbetor.app.injection.StoreProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import jf.ProductsResult
import model.CompleteResult
import paymentresult.PurchaseData
import purchase.CompleteOrder
import resource.Resource
import resource.SuccessState

/**
 * The single-product purchase: the store clients by platform, the store's details of the product,
 * and the server's answers to the purchases it completes.
 */
class SingleBillViewModel(
    val paymentClients: Map<String, PaymentHandler>,
    val packageName: String,
    val platforms: List<String>,
) : ViewModel() {
    val subscriptions = CompositeDisposable()
    val skuDetails: PublishSubject<Resource<ProductsResult>> = PublishSubject.create()
    val billResult: PublishSubject<Resource<CompleteResult>> = PublishSubject.create()
    val completeOrders: PublishSubject<CompleteOrder> = PublishSubject.create()
    private val repository = PurchaseDataRepository(StoreProvider.coreStore)

    init {
        // Restored purchases are completed in turn; each answer, or failure, is a bill result.
        subscriptions.add(completeOrders.concatMap { complete(it) }.subscribe { billResult.onNext(it) })
    }

    /** Completes [order] with the server. */
    fun complete(order: CompleteOrder): Observable<Resource<CompleteResult>> =
        repository.completeGooglePlay(order.packageName, order.productId, order.purchaseToken, null, order.orderId)
            .map { Resource(SuccessState, CompleteResult(200, it.statusDesc, "", "googleplay", order.productId, order.purchaseToken)) }
            .onErrorReturn { Resource.error(it) }
            .toObservable()

    /** Completes a store purchase of this app. */
    fun complete(purchase: PurchaseData) =
        complete(CompleteOrder(packageName, purchase.productId, purchase.purchaseToken, purchase.orderId, purchase.receipt))

    public override fun onCleared() = subscriptions.clear()

    class Factory(
        private val paymentClients: Map<String, PaymentHandler>,
        private val packageName: String,
        private val platforms: List<String>,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SingleBillViewModel(paymentClients, packageName, platforms) as T
    }
}
