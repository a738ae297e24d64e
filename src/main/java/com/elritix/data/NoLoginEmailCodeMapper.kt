/*
 * Converts a MessageModel into Benefits through toMessageResult, exposed as a singleton function
 * object.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import oe.Benefits
import mapper.toMessageResult

object NoLoginEmailCodeMapper : (MessageModel) -> Benefits {
    override fun invoke(it: MessageModel): Benefits {
        return it.toMessageResult()
    }

}
