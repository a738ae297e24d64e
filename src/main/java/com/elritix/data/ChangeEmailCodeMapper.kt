/*
 * Converts a network MessageModel into a Benefits result through toMessageResult, so the object
 * can be passed wherever a function value is expected.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import oe.Benefits
import mapper.toMessageResult

object ChangeEmailCodeMapper : (MessageModel) -> Benefits {
    override fun invoke(it: MessageModel): Benefits {
        return it.toMessageResult()
    }

}
