/*
 * A single class that implements the qf consumer-, function- and predicate-style interfaces around
 * one callback. kind chooses which ads helper handles a value. For example, kind 3 passed to
 * accept goes to AdsCacheManager.dispatchConfigChange, kind 7 passed to apply goes to
 * AdsDelegateViewModel.mapAdConfig, and unmatched kinds call the callback directly.
 */
package com.dalnetec.chk.app

import com.dalnetec.chk.app.ads.AdsCacheManager
import com.dalnetec.chk.app.ads.AdsDelegateFragment
import com.dalnetec.chk.app.ads.AdsDelegateViewModel

/**
 * Adapts a Kotlin function to the Rx consumer, function and predicate interfaces; [kind] selects the behaviour.
 */
class CallbackAdapter : qf.g<Any>, qf.h<Any, Any>, qf.i_2<Any> {

    val kind: Int
    val callback: (Any) -> Any

    constructor(type: Int, callback: (Any) -> Any) {
        this.kind = type
        this.callback = callback
    }

    /**
     * Kind 7 here is unmatched, so it just invokes the callback.
     */
    override fun accept(t: Any) {
        when (kind) {
            3 -> AdsCacheManager.dispatchConfigChange(callback, t)
            4 -> AdsCacheManager.dispatchAdConfig(callback, t)
            5 -> AdsDelegateFragment.onAdConfig(callback, t)
            6 -> AdsDelegateFragment.onRewardAd(callback, t)
            9 -> AdsDelegateViewModel.consumeAdConfig(callback, t)
            10 -> AdsDelegateViewModel.consumeRewardByAd(callback, t)
            else -> callback.invoke(t)
        }
    }

    override fun apply(t: Any): Any = when (kind) {
        7 -> AdsDelegateViewModel.mapAdConfig(callback, t)
        else -> callback.invoke(t)
    }

    /**
     * This ignores kind and always delegates to AdsDelegateViewModel.testAdConfig.
     */
    override fun test(t: Any): Boolean = AdsDelegateViewModel.testAdConfig(callback, t)
}
