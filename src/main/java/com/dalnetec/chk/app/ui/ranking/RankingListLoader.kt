/*
 * Requests the ranking list for mType and categoryId from the repository. On success the outcome
 * goes to RankingListEmitter and on failure to ErrorPrinter. The observer is handed to
 * addDisposable.
 */
package com.dalnetec.chk.app.ui.ranking

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.Function1Adapter
import com.dalnetec.chk.app.ui.payment.premium.PremiumCallbackHandler
import com.elritix.data.RankDataRepository
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.h

class RankingListLoader(val repository: RankDataRepository, val mType: String, val categoryId: Int?) : BaseViewModel(0) {
    val subject = androidx.work.impl.e_2.k<Any>("create(...)")

    @Suppress("UNCHECKED_CAST")
    fun requestRankingList(): Unit {
        val mapped = io.reactivex.internal.operators.single.e_2(repository.listRankingList(mType, categoryId), Function1Adapter(29, RankingListToResource), 2)
        val single = h(mapped, PremiumCallbackHandler(1), null)
        // Kinds 0 and 1 are only used through accept, which ignores kind, so these numbers change
        // nothing here.
        val observer = ConsumerSingleObserver(LambdaAdapter(0, RankingListEmitter(this) as Function1<Any?, Any?>), LambdaAdapter(1, ErrorPrinter as Function1<Any?, Any?>))
        single.g(observer)
        addDisposable(observer)
    }
}
