/*
 * Holds the welfare screen's data streams. Repository results from benefits, recommendations and
 * users are pushed into the streams with onNext for the screen to consume. Construction starts the
 * user, activity-operation and hot-list requests at once. requestPageData and requestBenefits
 * start further requests on demand. Every subscription is registered through addDisposable.
 */
package com.dalnetec.chk.app.ui.welfare

import com.dalnetec.chk.app.ui.BaseViewModel
import com.dalnetec.chk.app.ui.payment.premium.PremiumCallbackHandler
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.UserDataRepository

import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.operators.flowable.p_2
import io.reactivex.internal.operators.single.SingleOnErrorReturn

import resource.Resource
import resource.SuccessState

class WelfareViewModel(
    val repository: BenefitsDataRepository,
    recommendRepo: RecommendDataRepository,
    val userRepository: UserDataRepository
) : BaseViewModel(1) {

    @JvmField val userInfoSubject = androidx.work.impl.e_2.k<Any>("create(...)")
    @JvmField val signListSubject = androidx.work.impl.e_2.k<Any>("create(...)")
    @JvmField val benefitsSubject = androidx.work.impl.e_2.k<Any>("create(...)")
    @JvmField val lotterySubject = androidx.work.impl.e_2.k<Any>("create(...)")
    @JvmField val pageStateSubject = androidx.work.impl.e_2.k<Any>("create(...)")
    @JvmField val signSubject = androidx.work.impl.e_2.k<Any>("create(...)")
    @JvmField val actOperationSubject = androidx.work.impl.e_2.k<Any>("create(...)")

    init {
        addDisposable(
            p_2(
                userRepository.rxUser(),
                FunctionCallbackHandler(8) { userInfoSubject.onNext(it) },
                io.reactivex.internal.functions.b_2.d,
                io.reactivex.internal.functions.b_2.c
            ).f()
        )
        // The user info request runs only when a user id above zero is stored. Its result is not
        // consumed here.
        if (StoreProvider.getUserId() > 0) {
            addDisposable(userRepository.getUserInfo().subscribe())
        }
        addDisposable(
            repository.requestActOperation(20).subscribe(
                FunctionCallbackHandler(0) { actOperationSubject.onNext(it) },
                FunctionCallbackHandler(6) { }
            )
        )
        // The recommended-books row shows the hot list; a failure leaves the row hidden.
        addDisposable(
            recommendRepo.getBookHotList(4, null).subscribe(
                FunctionCallbackHandler(1) { lotterySubject.onNext(it) },
                FunctionCallbackHandler(2) { }
            )
        )
    }

    /** Publishes the reader's info for the share flow; the task click listeners read it back. */
    fun setUserInfo(info: Any) = userInfoSubject.onNext(info)

    /**
     * Same effect as setUserInfo, so the share flow and other callers publish to one stream.
     */
    fun publishShare(info: Any) = setUserInfo(info)

    fun requestPageData() {
        // The zip emits only after both the sign list and the benefits request succeed.
        // SingleOnErrorReturn turns a failure of either request into the value from
        // PremiumCallbackHandler(13), so pageStateSubject still gets a value.
        val pageData = SingleOnErrorReturn(
            Single.zip(
                repository.listSign(),
                repository.listBenefitsNew(),
                PremiumCallbackHandler(12)
            ),
            PremiumCallbackHandler(13),
            null
        )
        addDisposable(
            io.reactivex.internal.operators.single.d_2(
                pageData,
                FunctionCallbackHandler(7) { pageStateSubject.onNext(it) },
                1
            ).f()
        )
    }

    fun requestBenefits(benefitId: String) {
        // A non-numeric id throws NumberFormatException before any request starts. For example,
        // "12" becomes 12.
        val id: Int = benefitId.toInt()
        val mapped = io.reactivex.internal.operators.single.e_2(
            repository.requestBenefits(id),
            FunctionCallbackHandler(3) { Resource(SuccessState(), it) },
            2
        )
        // Errors become the value from PremiumCallbackHandler(11), so benefitsSubject receives a
        // value instead of an error.
        val single = SingleOnErrorReturn(mapped, PremiumCallbackHandler(11), null)
        val observer = ConsumerSingleObserver<Any>(
            FunctionCallbackHandler(4) { benefitsSubject.onNext(it) },
            FunctionCallbackHandler(5) { }
        )
        single.subscribe(observer)
        addDisposable(observer)
    }
}
