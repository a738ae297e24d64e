/*
 * Converts a MessageModel into Benefits by handing it unchanged to MessageMapper.toBenefits.
 */
package com.elritix.data

import ai.MessageMapper
import com.elritix.common.network.model.MessageModel
import oe.Benefits

internal object BookScoreMapper : (MessageModel) -> Benefits {
    override fun invoke(it: MessageModel): Benefits {
        return MessageMapper.toBenefits(it)
    }
}
