/*
 * Requests the ranking types for an optional sectionId and passes the outcome to
 * RankingTypeListEmitter. The call chain is built in one expression, and whatever f() returns is
 * handed to addDisposable.
 */
package com.dalnetec.chk.app.ui.ranking

import com.dalnetec.chk.app.ui.BaseViewModel
import com.dalnetec.chk.app.ui.payment.premium.PremiumCallbackHandler
import com.elritix.data.RankDataRepository
import io.reactivex.internal.operators.single.h

class RankingTypeListLoader(val repository: RankDataRepository, val sectionId: Int?) : BaseViewModel(0) {
    val subject = androidx.work.impl.e_2.k<Any>("create(...)")

    @Suppress("UNCHECKED_CAST")
    fun requestRankingTypeList(): Unit {
        // Kind 2 casts the mapped value to Resource, so RankingTypeListToResource must return a
        // Resource or null.
        addDisposable(io.reactivex.internal.operators.single.d_2(h(io.reactivex.internal.operators.single.e_2(repository.listRankingType(sectionId), LambdaAdapter(2, RankingTypeListToResource as Function1<Any?, Any?>), 2), PremiumCallbackHandler(2), null), LambdaAdapter(3, RankingTypeListEmitter(this) as Function1<Any?, Any?>), 1).f())
    }
}
