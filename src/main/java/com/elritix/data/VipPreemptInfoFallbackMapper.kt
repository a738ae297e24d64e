/*
 * Maps a failed preempt info request either to a VipPreemptInfo built from the model given at
 * construction or to the same error.
 */
package com.elritix.data

import com.elritix.data.network.model.VipPreemptInfoModel
import io.reactivex.Single
import io.reactivex.SingleSource
import pe.VipPreemptInfo

// Falls back to the cached preempt info when the request fails.
class VipPreemptInfoFallbackMapper(private val cache: VipPreemptInfoModel?) :
    (Throwable) -> SingleSource<VipPreemptInfo> {
    /**
     * When the cache is null, Single.error re-emits the same throwable, so the subscriber sees the
     * original failure unchanged.
     */
    override fun invoke(throwable: Throwable): SingleSource<VipPreemptInfo> =
        cache?.let {
            Single.just(
                VipPreemptInfo(
                    maximum = it.maximum,
                    minimum = it.minimum,
                    increase = it.increase
                )
            )
        } ?: Single.error(throwable)
}
