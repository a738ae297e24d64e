/*
 * Wraps the core store's network, cache and database as RxJava streams for buying: payment
 * channels, products, order creation and completing store purchases. Network work is subscribed on
 * the io scheduler. Raw responses pass through ComposeTransformer, then a mapper turns them into
 * domain types. Order creation and purchase completion also run a side-effect mapper on the raw
 * success value before that transform. Pending orders live in a local payment order table.
 */
package com.elritix.data

import com.elritix.common.transform.ComposeTransformer
import com.elritix.data.database.AppDatabase
import com.elritix.data.transform.CoreStoreTransformer
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pe.PurchaseOrder
import java.util.concurrent.TimeUnit

class PurchaseDataRepository(val coreStore: CoreStore) {

    /** The core store under the name view models and workers read it by. */
    val store: CoreStore get() = coreStore
    /**
     * Thirty minutes, which is 1,800,000 ms.
     */
    val cacheExpiryMillis: Long = TimeUnit.MINUTES.toMillis(30)
    /**
     * Three minutes, which is 180,000 ms, a shorter window for payment channels.
     */
    private val cachePayChannelsExpiryMillis: Long = TimeUnit.MINUTES.toMillis(3)
    /**
     * PaymentChannelsSubscriber drives what is emitted. LATEST keeps only the newest pending value
     * when the consumer falls behind, so a slow screen gets the current channel list rather than a
     * backlog.
     */
    fun getPaymentChannels(mark: String, updateOrder: Boolean) =
        Flowable.create(
            PaymentChannelsSubscriber(this, mark, updateOrder),
            BackpressureStrategy.LATEST
        )
            .subscribeOn(Schedulers.io())
            .map(PaymentChannelsMapper)


    /**
     * The user id is read from the cache, and the API call is built, when this method is invoked,
     * not at subscription; subscribeOn only moves the subscription to io. CreateOrderMapper sees
     * the raw response before ComposeTransformer runs.
     */
    fun createOrder(
        skuId: String,
        channel: String,
        skuType: Int,
        extra: String?,
        paymentType: String,
        countryCode: String,
        repeatBuy: Int?,
        sendToUserId: Int? = null
    ) = coreStore.cache.getUserId().let {
            coreStore.network.api.createOrder(
                skuId, channel, skuType, extra, it,
                paymentType, countryCode, repeatBuy, sendToUserId
            )
        }
            .subscribeOn(Schedulers.io())
            .doOnSuccess(CreateOrderMapper(this, skuType, skuId))
            .compose(ComposeTransformer())
            .map(CreateOrderResultMapper)

    /**
     * Single.fromCallable defers the verify call until subscription, which happens on io.
     * HuaWeiConsumeMapper acts on the raw result before ComposeTransformer.
     */
    fun completeHuaWei(
        packageName: String,
        sku: String,
        purchaseToken: String,
        inAppPurchaseData: String?,
        orderId: String?,
        uuid: String?
    ) = PurchaseVerifyCallable(
            this, packageName, sku,
            purchaseToken, inAppPurchaseData, orderId, uuid
        )
            .let { Single.fromCallable(it) }
            .doOnSuccess(HuaWeiConsumeMapper(this, sku, uuid))
            .compose(ComposeTransformer())
            .map(HuaWeiConsumeResultMapper)
            .subscribeOn(Schedulers.io())

    /**
     * Same shape as the HuaWei path, with CoreStoreTransformer applied after ComposeTransformer
     * and before the result mapper.
     */
    fun completeGooglePlay(
        packageName: String,
        sku: String,
        purchaseToken: String,
        uuid: String?,
        orderId: String?
    ) = PurchaseConsumeCallable(
            this, packageName, sku,
            purchaseToken, uuid, orderId
        )
            .let { Single.fromCallable(it) }
            .doOnSuccess(GooglePlayConsumeMapper(this, sku))
            .compose(ComposeTransformer())
            .compose(CoreStoreTransformer(coreStore))
            .map(GooglePlayConsumeResultMapper)
            .subscribeOn(Schedulers.io())

    /**
     * Each raw item is converted with toPayProductItem, and an empty list stays empty.
     */
    fun getProductList(channel: String, source: String) =
        coreStore.network.getProductList(channel, source)
            .subscribeOn(Schedulers.io())
            .compose(ComposeTransformer())
            .map { rawData -> rawData.map { it.toPayProductItem() } }

    /**
     * The request keys are product_id and channel_code.
     */
    fun getProductInfo(skuId: String, channel: String) =
        coreStore.network.api
            .getProductInfo(mapOf("product_id" to skuId, "channel_code" to channel))
            .subscribeOn(Schedulers.io())
            .compose(ComposeTransformer())
            .map { rawData -> rawData.toPayProductInfo() }

    /** Notes that [skuId] is being bought through [channel]; the row stays pending until the purchase is confirmed. */
    fun savePaymentChannel(skuId: String, channel: String) {
        // createTime is in seconds: integer division drops the milliseconds, so 12,345 ms becomes
        // 12.
        orders().insert(vd.PaymentOrderEntity(skuId = skuId, channel = channel, createTime = System.currentTimeMillis() / 1000))
    }

    // Orders that already carry a purchase token, newest first.
    fun getPendingPurchaseOrders(): List<PurchaseOrder> =
        (coreStore.database.local.database as AppDatabase).paymentOrderDao().getPurchasedOrders().map { order ->
            PurchaseOrder(
                order.coin, order.premium, order.price, order.createTime, order.id,
                order.status, order.skuId, order.expiryTime, order.statusDesc, order.channel, ""
            ).apply { purchaseToken = order.purchaseToken }
        }


    /**
     * The coin count is sent as text under not_in_channel, and source is fixed to dialog.
     */
    fun getPaymentChannelsPayList(coin: Int) =
        coreStore.network.api.getPaymentChannelsPayList(
            mapOf("not_in_channel" to "$coin", "source" to "dialog")
        )
            .compose(ComposeTransformer())
            .map(PaymentChannelsPayListMapper)
            .subscribeOn(Schedulers.io())
}
