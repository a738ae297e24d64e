/*
 * Wraps an auto-buy flag in a SubscribeState whose subscribeVersion is an empty array.
 */
package com.elritix.data

import oe.SubscribeState

internal object SubscribeFlagMapper : (Boolean) -> SubscribeState {
    override fun invoke(it: Boolean): SubscribeState {
        return SubscribeState(subscribeVersion = IntArray(0), autoBuy = it)
    }
}
