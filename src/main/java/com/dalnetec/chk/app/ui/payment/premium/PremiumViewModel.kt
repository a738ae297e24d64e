/*
 * Publishes user info and two paged premium logs, the current one and the old one, each through
 * its own subject for observers. Each list request wraps a repository call and maps a page to a
 * Resource whose state shows whether the page was empty. Errors become a Resource through
 * PremiumCallbackHandler, and the subscription is kept in disposables.
 */
package com.dalnetec.chk.app.ui.payment.premium

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.Function1Adapter
import com.elritix.data.AccountDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.internal.operators.flowable.p_2
import io.reactivex.internal.operators.single.h
import model.UserInfo
import resource.EmptyState
import resource.Resource
import resource.SuccessState

class PremiumViewModel(
    val userRepository: UserDataRepository,
    val repository: AccountDataRepository
) : BaseViewModel(0) {

    /**
     * This class only ever sets loading to false, inside requestPremiumList's mapper after a page
     * arrives.
     */
    var loading = false

    val disposables = io.reactivex.disposables.a_2()
    val premiumListSubject: io.reactivex.subjects.c_2<Resource<Any>> = e_2.k("create(...)")
    val oldPremiumListSubject: io.reactivex.subjects.c_2<Resource<Any>> = e_2.k("create(...)")
    val userInfoSubject: io.reactivex.subjects.c_2<UserInfo> = e_2.k("create(...)")

    /**
     * Always asks for page 0 of the premium list first. User-info errors go to an empty consumer,
     * so a failed lookup emits nothing on userInfoSubject.
     */
    fun requestUserInfo() {
        requestPremiumList(0)

        val disposable = userRepository.getUserInfo().subscribe(
            Function1Adapter(25) { user: UserInfo -> userInfoSubject.onNext(user) },
            io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        addDisposable(disposable)
    }

    /** An empty page ends its list: the screen then offers the old list, or stops paging it. */
    private fun pageState(list: Any) = if ((list as List<*>).isEmpty()) EmptyState else SuccessState.INSTANCE

    /**
     * Errors are mapped with kind 29, which falls to PremiumCallbackHandler's default branch and
     * resolves through ErrorResolver. The subscription is stored in disposables, unlike
     * requestUserInfo, which uses addDisposable.
     */
    fun requestOldPremiumList(kind: Int) {
        val subscribe = io.reactivex.internal.operators.single.d_2(
            h(
                io.reactivex.internal.operators.single.e_2(
                    repository.listOldPremiumLog(kind),
                    Function1Adapter(21) { list: Any -> Resource<Any>(pageState(list), list) },
                    2
                ),
                PremiumCallbackHandler(29),
                null
            ),
            Function1Adapter(22) { result: Resource<Any> -> oldPremiumListSubject.onNext(result) },
            1
        ).f()
        disposables.b(subscribe)
    }

    /**
     * Errors are mapped with kind 0, whose ErrorState is built through the e_2 helpers rather than
     * ErrorResolver.
     */
    fun requestPremiumList(index: Int) {
        val subscribe = io.reactivex.internal.operators.single.d_2(
            h(
                io.reactivex.internal.operators.single.e_2(
                    repository.listPremiumLog(index),
                    Function1Adapter(23) { list: Any ->
                        loading = false
                        // loading is already cleared at this point, so an empty page clears it as
                        // well.
                        Resource<Any>(pageState(list), list)
                    },
                    2
                ),
                PremiumCallbackHandler(0),
                null
            ),
            Function1Adapter(24) { result: Resource<Any> -> premiumListSubject.onNext(result) },
            1
        ).f()
        disposables.b(subscribe)
    }
}
