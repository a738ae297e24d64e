/*
 * Lets MessageMapper.toMessage be passed as a MessageModel-to-Message function; each call only
 * forwards its argument.
 */
package com.elritix.data

import converter.MessageMapper
import com.elritix.common.network.model.MessageModel
import domain.Message

internal object BatchDeleteMessageMapper : ((MessageModel) -> Message) {
    override fun invoke(it: MessageModel): Message {
        return MessageMapper.toMessage(it)
    }
}
