package com.dalnetec.chk.app.ui.payment.log

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.AccountDataRepository
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2

class PaymentLogViewModel(private val repository: AccountDataRepository) : BaseViewModel() {
    val listSubject: c_2<List<PaymentLog>> = c_2.create()
    val errorSubject: c_2<Throwable> = c_2.create()
    val eventSubject: f_2<Event> = f_2.create()

    fun requestPaymentList(paymentGroupId: Int) {
        // Each call starts a new request. Failures go only to errorSubject, so listSubject
        // receives nothing on error.
        val subscribe = repository.listPurchaseDetail(paymentGroupId)
            .map {
                // Each repository record becomes a PaymentLog with its purchase time, description,
                // price, group id and total.
                it.map { log ->
                    PaymentLog(
                        log.purchaseTime,
                        log.productDescription,
                        log.productPrice,
                        log.paymentGroupId,
                        log.total
                    )
                }
            }
            .subscribe({
                listSubject.onNext(it)
            }, {
                errorSubject.onNext(it)
            })
        addDisposable(subscribe)
    }
}
