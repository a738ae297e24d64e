/*
 * Wraps MessageMapper.toMessage as a function object, turning each MessageModel into a Message
 * with no extra logic.
 */
package com.elritix.data

import converter.MessageMapper
import com.elritix.common.network.model.MessageModel
import domain.Message

internal object AllReadDLMessageMapper : ((MessageModel) -> Message) {
    override fun invoke(it: MessageModel): Message {
        return MessageMapper.toMessage(it)
    }
}
