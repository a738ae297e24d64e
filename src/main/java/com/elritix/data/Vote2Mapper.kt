/*
 * Delegates MessageModel-to-Benefits conversion to MessageMapper.toBenefits, like the other
 * MessageModel mappers in this package.
 */
package com.elritix.data

import ai.MessageMapper
import com.elritix.common.network.model.MessageModel
import oe.Benefits

/**
 * Transforms [MessageModel] into [Benefits].
 */
internal object Vote2Mapper : (MessageModel) -> Benefits {
    override fun invoke(it: MessageModel): Benefits {
        return MessageMapper.toBenefits(it)
    }
}
