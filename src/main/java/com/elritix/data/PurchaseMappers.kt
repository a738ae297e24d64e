/*
 * Shapes the payment answers that PurchaseDataRepository's Rx streams pass along, and keeps the
 * local payment order table in step with them. A created order is stored as a pending row and
 * handed on as a PurchaseOrder, and a consumed purchase removes its sku's rows. The Consumer steps
 * only write to the database or cache, while the Function steps build what the subscriber
 * receives.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import com.elritix.data.network.model.PaymentChannelModel
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter
import com.elritix.data.network.model.PaymentOrderModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import pe.PurchaseOrder
import vd.PaymentOrderEntity

/** The payment channels in their display order. */
internal object PaymentChannelsMapper : Function<PaymentChannelsModel, List<PaymentChannelModel>> {
    /**
     * sortedBy is ascending and stable: sort values 3, 1, 2 come out as 1, 2, 3, and channels with
     * equal sort keep the server's order.
     */
    override fun apply(model: PaymentChannelsModel): List<PaymentChannelModel> = model.channels.sortedBy { it.sort }
}

/**
 * Same ordering as PaymentChannelsMapper, for the pay-list stream.
 */
internal object PaymentChannelsPayListMapper : Function<PaymentChannelsModel, List<PaymentChannelModel>> {
    override fun apply(model: PaymentChannelsModel): List<PaymentChannelModel> = model.channels.sortedBy { it.sort }
}

/**
 * orderId travels in extra; skuId is empty unless passed, and every caller here leaves it empty.
 */
private fun PaymentOrderModel.toPurchaseOrder(skuId: String = "") = PurchaseOrder(
    coin = coin, premium = premium, price = price, createTime = createTime, status = status,
    skuId = skuId, expiryTime = expiryTime, extra = orderId, payUrl = payUrl, statusDesc = statusDesc,
)

/**
 * The cast requires the core store's local database to be this AppDatabase; any other type makes
 * it throw ClassCastException.
 */
internal fun PurchaseDataRepository.orders() = (coreStore.database.local.database as AppDatabase).paymentOrderDao()

/** Keeps a created order as pending until the store's purchase of it is confirmed. */
internal class CreateOrderMapper(
    private val repository: PurchaseDataRepository,
    private val skuType: Int,
    private val skuId: String
) : Consumer<PaymentOrderModel> {
    override fun accept(order: PaymentOrderModel) {
        repository.orders().insert(
            PaymentOrderEntity(
                orderId = order.orderId, userId = order.userId, coin = order.coin, premium = order.premium,
                price = order.price, createTime = order.createTime, status = order.status, currency = order.currency,
                expiryTime = order.expiryTime, productType = skuType, skuId = skuId,
            )
        )
    }
}

internal object CreateOrderResultMapper : Function<PaymentOrderModel, PurchaseOrder> {
    override fun apply(order: PaymentOrderModel): PurchaseOrder = order.toPurchaseOrder()
}

/** A confirmed purchase of [sku] is no longer pending. */
internal class GooglePlayConsumeMapper(
    private val repository: PurchaseDataRepository,
    private val sku: String
) : Consumer<Any> {
    override fun accept(order: Any) {
        // Both deletes run, so the sku's rows matching either second argument are removed.
        repository.orders().delete(sku, "")
        repository.orders().delete(sku, "googleplay")
    }
}

internal object GooglePlayConsumeResultMapper : Function<Any, PurchaseOrder> {
    /**
     * The consume answer must be a PaymentOrderModel; anything else makes the cast throw, and Rx
     * delivers that as an error.
     */
    override fun apply(order: Any): PurchaseOrder = (order as PaymentOrderModel).toPurchaseOrder()
}

/** A confirmed purchase of [sku] is no longer pending. */
internal class HuaWeiConsumeMapper(
    private val repository: PurchaseDataRepository,
    private val sku: String,
    private val uuid: String?
) : Consumer<Any> {
    override fun accept(order: Any) {
        repository.orders().delete(sku, "")
        repository.orders().delete(sku, "huawei")
    }
}

internal object HuaWeiConsumeResultMapper : Function<Any, PurchaseOrder> {
    override fun apply(order: Any): PurchaseOrder = (order as PaymentOrderModel).toPurchaseOrder()
}

/** Caches the channels under the keys PaymentChannelsSubscriber reads. */
internal fun PurchaseDataRepository.savePaymentChannels(mark: String, model: PaymentChannelsModel) {
    val cache = coreStore.cache
    val userId = coreStore.getUserId()
    // With user 42 and mark "vip" the JSON goes under payment_channel_42_vip, so each user and
    // mark keeps its own list.
    cache.putString("payment_channel_${userId}_$mark", PaymentChannelsModelJsonAdapter(cache.client.moshi()).toJson(model))
    // The save time, in milliseconds, is stored under a matching key beside the JSON.
    cache.putLong("payment_channel_time_${userId}_$mark", System.currentTimeMillis())
}
