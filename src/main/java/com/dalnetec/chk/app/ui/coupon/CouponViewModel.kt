package com.dalnetec.chk.app.ui.coupon

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BenefitsDataRepository
import functions.ErrorMapper
import reactive.SingleSource
import resource.Resource

class CouponViewModel(
    private val benefitsRepository: BenefitsDataRepository,
    private val listType: Int
) : BaseViewModel(0) {
    val validSubject = androidx.work.impl.e_2.k<Any>("create(...)")
    val loseSubject = androidx.work.impl.e_2.k<Any>("create(...)")

    fun loadCoupons() {
        // listType 1 loads valid coupons; every other value loads expired ones.
        if (listType == 1) {
            requestList { benefitsRepository.getValidCoupons() }
        } else {
            requestList { benefitsRepository.getExpiredCoupons() }
        }
    }

    fun requestList(single: () -> SingleSource<*>) {
        // The supplier is invoked once per request, so each call builds a fresh source.
        val source = single.invoke()
        // Wrap the result in a resource, fall back to an error value, then publish it.
        val mapper = FunctionAdapter(4) { Resource.Success(it) }
        val mapped = io.reactivex.internal.operators.single.e_2(source, mapper, 2)
        val errorMapper = ErrorMapper(23)
        val fallback = io.reactivex.internal.operators.single.h(mapped, errorMapper, null)
        // Results for either listType are published on validSubject.
        val consumer = FunctionAdapter(5) { validSubject.onNext(it) }
        // The subscription's Disposable is handed to addDisposable instead of being kept here.
        addDisposable(io.reactivex.internal.operators.single.d_2(fallback, consumer, 1).f())
    }
}
