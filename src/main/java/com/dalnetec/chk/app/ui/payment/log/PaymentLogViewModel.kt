/*
 * Loads payment records from the repository and pushes the list, a page state and any error text
 * through three subjects that the view observes.
 */
package com.dalnetec.chk.app.ui.payment.log

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.AccountDataRepository
import com.evbetor.app.common.config.PageState
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
import model.PaymentRecord

class PaymentLogViewModel(private val repository: AccountDataRepository) : BaseViewModel() {
    @JvmField val listSubject: c_2<List<PaymentRecord>> = c_2.create()
    @JvmField val errorSubject: c_2<PageState> = c_2.create()
    @JvmField val eventSubject: f_2<String> = f_2.create()

    /** Empties the shown list before the retry click loads it again. */
    fun refresh() = listSubject.onNext(emptyList())

    /**
     * Forwards the offset unchanged as the id argument of requestPaymentList.
     */
    fun requestPage(offset: Int) = requestPaymentList(offset)

    fun requestPaymentList(paymentGroupId: Int) {
        // Only a request with 0 emits LOADING, so later pages load without showing a loading
        // state.
        if (paymentGroupId == 0) errorSubject.onNext(PageState.LOADING)
        val subscribe = repository.listPurchaseDetail(paymentGroupId)
            .map {
                // The cast checks only that the result is a List; the element types are not
                // checked here.
                @Suppress("UNCHECKED_CAST")
                it as List<PaymentRecord>
            }
            .subscribe({
                listSubject.onNext(it)
                // An empty result reports EMPTY and any other result reports COMPLETE.
                errorSubject.onNext(if (it.isEmpty()) PageState.EMPTY else PageState.COMPLETE)
            }, {
                eventSubject.onNext(it.toString())
                errorSubject.onNext(PageState.ERROR)
            })
        addDisposable(subscribe)
    }
}
