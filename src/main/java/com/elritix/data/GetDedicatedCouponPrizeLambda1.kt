/*
 * Turns a generic message model into Benefits through the shared toBenefits converter.
 */
package com.elritix.data

import converter.toBenefits
import com.elritix.common.network.model.MessageModel
import oe.Benefits

object GetDedicatedCouponPrizeLambda1 : Function1<MessageModel, Benefits> {
    override fun invoke(it: MessageModel) : Benefits = it.toBenefits()
}
