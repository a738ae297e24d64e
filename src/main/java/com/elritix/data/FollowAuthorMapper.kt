/*
 * Converts a MessageModel to a MessageResult by handing it unchanged to i_2.m.
 */
package com.elritix.data

import com.facebook.appevents.i_2
import com.elritix.common.network.model.MessageModel
import pe.MessageResult

internal object FollowAuthorMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        return i_2.m(it)
    }
}
