/*
 * Wraps MessageMapper.toBenefits as a function object, so a MessageModel response can be mapped
 * straight to Benefits.
 */
package com.elritix.data

import ai.MessageMapper
import com.elritix.common.network.model.MessageModel
import oe.Benefits

/**
 * Transforms [MessageModel] into [Benefits].
 */
internal object CloudHistorySaveMapper : (MessageModel) -> Benefits {
    override fun invoke(it: MessageModel): Benefits {
        return MessageMapper.toBenefits(it)
    }
}
