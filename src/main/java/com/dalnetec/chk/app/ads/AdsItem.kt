/*
 * Tracks one ad of three kinds with an id and a mutable loading state, timestamped at creation on
 * the elapsed-realtime clock, which keeps counting while the device sleeps.
 */
package com.dalnetec.chk.app.ads

import android.os.SystemClock
import i6.a_2
import m6.b_2
import o6.c_2
import java.util.concurrent.TimeUnit

sealed class AdsItem(
    val id: String,
    adsState: LoadingState,
    private val cacheAt: Long
) {

    var loadingState = adsState

    class Native(id: String, var ad: b_2?) :
        AdsItem(id, LoadingState.LOADING, SystemClock.elapsedRealtime())

    class Interstitial(id: String, var ad: a_2?) :
        AdsItem(id, LoadingState.LOADING, SystemClock.elapsedRealtime())

    class Rewarded(id: String, var ad: c_2?) :
        AdsItem(id, LoadingState.LOADING, SystemClock.elapsedRealtime())

    /**
     * 广告项是否失效
     */
    val isInvalid: Boolean
        get() = SystemClock.elapsedRealtime() - cacheAt > TimeUnit.MINUTES.toMillis(50) || loadingState == LoadingState.FAILED

    /**
     * 广告项是否有效
     */
    val isValid: Boolean
        get() = !isInvalid && loadingState == LoadingState.LOADED
}
