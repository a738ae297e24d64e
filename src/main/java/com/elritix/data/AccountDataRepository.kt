/*
 * Builds the account-history queries: cost details per book, premium logs, cost books, purchase
 * details, batch subscriptions by date, reward logs and old premium logs. Every method takes one
 * request from coreStore.network.api, passes it to v5_2.o as both arguments, casts the result to
 * an lf.x_2 of the matching model list, and hands it to an e_2 together with a CallbackDispatcher
 * and the constant 2. Every CallbackDispatcher kind used here (7, 8, 9, 12, 13, 14, 15) falls
 * through to a plain function.invoke, so each method's mapping object alone decides the output.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.v5_2
import com.elritix.data.network.model.BatchSubscribeDetailModel
import com.elritix.data.network.model.CostBookModel
import com.elritix.data.network.model.CostDetailModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseDetailModel
import com.elritix.data.network.model.RewardDetailModel
import com.elritix.data.transform.CoreStoreTransformer
import model.CostDetail
import io.reactivex.internal.operators.single.e_2

class AccountDataRepository(
    val coreStore: CoreStore
) {
    /**
     * Requests cost details for bookId from offset section with a fixed page size of 16.
     * fetchBatchSubscribeLog reuses this result and keeps only entries whose batchId matches, so a
     * page can hold fewer than 16 items after filtering.
     */
    fun listCostBookDetail(bookId: Int, section: Int): e_2 {
        val source = coreStore.network.api.listCostDetails(bookId, section, 16)
        return e_2(
            v5_2.o(source, source) as lf.x_2<List<CostDetailModel>>,
            CallbackDispatcher(7, AccountDataRepositoryListCostBookDetail1),
            2
        )
    }

    /** The chapters of one book bought in one batch purchase, from offset [section]. */
    fun fetchBatchSubscribeLog(bookId: Int, batchId: Int, section: Int) =
        listCostBookDetail(bookId, section).map { list -> (list as List<*>).filter { (it as CostDetail).batchId == batchId } }

    fun listPremiumLog(section: Int): e_2 {
        val source = coreStore.network.api.listPremiums(section, 15)
        val scheduled = v5_2.o(source, source) as lf.x_2<List<PremiumModel>>
        // Unlike the other list methods, the premium request goes through CoreStoreTransformer.b
        // with this coreStore and is rewrapped with lf.x_2.of before the dispatcher step. The page
        // size is 15.
        val transformed = lf.x_2.of(CoreStoreTransformer<List<PremiumModel>>(coreStore).b(scheduled))
        return e_2(
            transformed,
            CallbackDispatcher(9, AccountDataRepositoryListPremiumLog1),
            2
        )
    }

    fun listCostBooks(section: Int): e_2 {
        val source = coreStore.network.api.listCostBooks(section, 16)
        return e_2(
            v5_2.o(source, source) as lf.x_2<List<CostBookModel>>,
            CallbackDispatcher(13, AccountDataRepositoryListCostBooks1),
            2
        )
    }

    fun listPurchaseDetail(section: Int): e_2 {
        val source = coreStore.network.api.listPurchaseDetails(section, 15)
        return e_2(
            v5_2.o(source, source) as lf.x_2<List<PurchaseDetailModel>>,
            CallbackDispatcher(12, AccountDataRepositoryListPurchaseDetail1),
            2
        )
    }

    /**
     * Queries by calendar date instead of an offset, so there is no page size. Year, month and day
     * go to the API unchanged.
     */
    fun listBatchSubscribeDetail(
        year: Int,
        month: Int,
        day: Int
    ): e_2 {
        val source = coreStore.network.api.listBatchSubscribeDetails(year, month, day)
        return e_2(
            v5_2.o(source, source) as lf.x_2<List<BatchSubscribeDetailModel>>,
            CallbackDispatcher(14, AccountDataRepositoryListBatchSubscribeDetail1),
            2
        )
    }

    fun listRewardLog(section: Int): e_2 {
        val source = coreStore.network.api.listRewardDetails(section, 15)
        return e_2(
            v5_2.o(source, source) as lf.x_2<List<RewardDetailModel>>,
            CallbackDispatcher(15, AccountDataRepositoryListRewardLog1),
            2
        )
    }

    /**
     * Uses the same page size of 15 as listPremiumLog but skips the CoreStoreTransformer step.
     */
    fun listOldPremiumLog(section: Int): e_2 {
        val source = coreStore.network.api.listOldPremiums(section, 15)
        return e_2(
            v5_2.o(source, source) as lf.x_2<List<PremiumModel>>,
            CallbackDispatcher(8, AccountDataRepositoryListOldPremiumLog1),
            2
        )
    }
}
