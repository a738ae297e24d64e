/*
 * Converts a MessageModel into Benefits through MessageMapper.toBenefits, the same call
 * BookScoreMapper makes.
 */
package com.elritix.data

import ai.MessageMapper
import com.elritix.common.network.model.MessageModel
import oe.Benefits

internal object FreeLimitExchangeMapper : (MessageModel) -> Benefits {
    override fun invoke(it: MessageModel): Benefits {
        return MessageMapper.toBenefits(it)
    }
}
