/*
 * Maps a MessageModel to Benefits through MessageMapper.toBenefits, with the same body as the
 * other MessageModel-to-Benefits mappers here.
 */
package com.elritix.data

import ai.MessageMapper
import com.elritix.common.network.model.MessageModel
import oe.Benefits

/**
 * Transforms [MessageModel] into [Benefits].
 */
internal object ProofreadVoteMapper : (MessageModel) -> Benefits {
    override fun invoke(it: MessageModel): Benefits {
        return MessageMapper.toBenefits(it)
    }
}
