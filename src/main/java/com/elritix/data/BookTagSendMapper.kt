/*
 * Converts a network MessageModel into a Benefits value by handing it unchanged to
 * MessageMapper.toBenefits.
 */
package com.elritix.data

import ai.MessageMapper
import com.elritix.common.network.model.MessageModel
import oe.Benefits

/**
 * Transforms [MessageModel] into [Benefits].
 */
internal object BookTagSendMapper : (MessageModel) -> Benefits {
    override fun invoke(it: MessageModel): Benefits {
        return MessageMapper.toBenefits(it)
    }
}
