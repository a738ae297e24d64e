/*
 * Gives payment channels for the current user and a mark, cache first and then network. Cached
 * JSON and its save time are read, and any non-empty cached channels are emitted at once. If that
 * cache is still fresh and no refresh is forced, the stream completes there. Otherwise the network
 * request's result is saved, emitted and completed. A failure errors the stream only when there is
 * no cached model to fall back on, or when a refresh was forced.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.v5_2
import com.elritix.common.transform.TransformSchedulers
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter
import util.TimeUtils

class PaymentChannelsSubscriber(
    val repository: PurchaseDataRepository,
    val mark: String,
    val forceRefresh: Boolean
) : lf.g<PaymentChannelsModel> {
    override fun b(emitter: lf.f_2<PaymentChannelsModel>) {
        val coreStore = repository.coreStore
        val cache = coreStore.cache
        // Both cache keys hold the user id and the mark, so each user and mark pair has its own
        // entry.
        val userId = coreStore.getUserId().toString()
        val json = cache.m("payment_channel_${userId}_$mark")
        // A blank entry gives time 0 and a null model, which always fails the freshness check
        // below.
        val (time, paymentChannels) = if (json.isBlank()) {
            Pair<Long, PaymentChannelsModel?>(0L, null)
        } else {
            val savedTime = cache.l("payment_channel_time_${userId}_$mark")
            val model = PaymentChannelsModelJsonAdapter((cache.b as CacheClient).moshi()).fromJson(json)
            // If JSON parsing returns null, an empty model is used, so the cache counts as present
            // but emits nothing.
            Pair<Long, PaymentChannelsModel?>(savedTime, model ?: PaymentChannelsModel())
        }
        if (paymentChannels != null && !paymentChannels.channels.isNullOrEmpty()) {
            emitter.onNext(paymentChannels)
        }

        // The cached channels are enough while they are still fresh, unless a refresh is forced
        val isValid = TimeUtils.isValidTime(time)
                && time + repository.cacheExpiryMillis >= System.currentTimeMillis()
                && paymentChannels != null
                && !forceRefresh
        if (isValid) {
            emitter.onComplete()
        } else {
            val request = repository.coreStore.network.api.getPaymentChannels()
            val schedulers = TransformSchedulers.schedulers
            val scheduled = v5_2.o(request, request) as lf.x_2<PaymentChannelsModel>
            // Saving comes before emitting, so the cache already holds the new channels when
            // subscribers see them.
            val onLoaded: (PaymentChannelsModel) -> Unit = { channels ->
                repository.savePaymentChannels(mark, channels)
                emitter.onNext(channels)
                emitter.onComplete()
            }
            val saved = io.reactivex.internal.operators.single.d_2(scheduled, FunctionAdapter(22, onLoaded), 1)
            // Without a forced refresh, cached channels were already emitted, so completing is
            // enough.
            val onFailed: (Throwable) -> Unit = { error ->
                if (paymentChannels == null || forceRefresh) {
                    emitter.onError(error)
                } else {
                    emitter.onComplete()
                }
            }
            val handled = io.reactivex.internal.operators.single.d_2(saved, FunctionAdapter(23, onFailed), 0)
            val completable = io.reactivex.internal.operators.completable.d_2(handled, 2)
            io.reactivex.internal.operators.completable.d_2(completable, 3).f()
        }
    }
}
