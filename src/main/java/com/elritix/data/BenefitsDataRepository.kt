/*
 * Wraps the benefits, sign-in, activity and coupon endpoints of the core store's network API as Rx
 * streams. Each stream passes through ComposeTransformer and maps the reply to domain form.
 * Receiving a benefit and using a coupon also refresh the stored user after the server call
 * succeeds.
 */
package com.elritix.data

import com.elritix.common.transform.ComposeTransformer
import com.elritix.common.transform.RequestCache
import com.elritix.data.network.request.WelfareReceiveModel

class BenefitsDataRepository(val coreStore: CoreStore) {

    /** The core store under the name the quick-entry helper reads it by. */
    val dataSource: CoreStore get() = coreStore

    /** Cached quick entries stay fresh for 30 minutes (1,800,000 ms). */
    val cacheExpiryMillis: Long = java.util.concurrent.TimeUnit.MINUTES.toMillis(30)

    /** The signed-in user, as the welfare share task reads it. */
    val shareInfo = ShareInfo()

    /**
     * await throws IllegalStateException when the core store has no user, rather than returning
     * null.
     */
    inner class ShareInfo {
        fun await(): Any = checkNotNull(coreStore.user)
    }

    fun listBenefitsNew() =
        coreStore.network.api.listBenefitsNew().compose(ComposeTransformer())
            .map { it.toDomain() }

    fun listSign() =
        coreStore.network.api.listSign().compose(ComposeTransformer())
            .map { it.toDomain() }

    /**
     * Each flag is fetched under its own key, for example flag 3 uses act_operation:3, so
     * different flags never share a key.
     */
    fun requestActOperation(flag: Int) =
        RequestCache.fetch("act_operation:$flag") {
            coreStore.network.api.listActOperation(flag).compose(ComposeTransformer())
                .map { it.toDomain() }
        }

    fun requestActOperationAll(nextId: String) =
        coreStore.network.api.listActOperationAll(nextId, 10).compose(ComposeTransformer())
            .map { it.toActCenterPage() }

    fun requestBenefitsCardList(
        flag: Int,
        pos: Int?,
        count: Int?
    ) =
        coreStore.network.api.listBenefitsCard(flag, pos, count).compose(ComposeTransformer())
            .map { it.toDomain() }

    /**
     * The user refresh is hooked before ComposeTransformer, so it runs on the raw success of the
     * receive call. The single id is sent as a one-element list.
     */
    fun requestBenefits(id: Int) =
        coreStore.network.api.receiveBenefits(WelfareReceiveModel(arrayListOf(id).toList()))
            .doOnSuccess { coreStore.refreshUser() }
            .compose(ComposeTransformer())
            .map { it.toDomain() }

    fun requestSplashActOperation() =
        coreStore.network.api.listActOperation(17).compose(ComposeTransformer())
            .map { it.toDomain() }

    fun useCoupon(couponId: Int) =
        coreStore.network.api.useCoupon(couponId).doOnSuccess { coreStore.refreshUser() }
            .compose(ComposeTransformer())
            .map { it.toDomain() }

    fun finishBenefits() =
        coreStore.network.api.finishBenefits(17)
            .map { it.toDomain() }
            .compose(ComposeTransformer())

    /**
     * Valid coupons use flag 1 and send null position and count.
     */
    fun getValidCoupons() = requestBenefitsCardList(1, null, null)

    /**
     * Expired coupons use flag 2 with a fixed count of 20 from the given offset.
     */
    fun getExpiredCoupons(offset: Int) = requestBenefitsCardList(2, offset, 20)
}
