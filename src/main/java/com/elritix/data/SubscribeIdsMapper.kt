/*
 * Wraps an IntArray as subscribeVersion in a SubscribeState, with autoBuy always false.
 */
package com.elritix.data

import oe.SubscribeState

internal object SubscribeIdsMapper : (IntArray) -> SubscribeState {
    override fun invoke(it: IntArray): SubscribeState {
        return SubscribeState(subscribeVersion = it, autoBuy = false)
    }
}
