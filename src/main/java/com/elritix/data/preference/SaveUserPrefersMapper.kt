/*
 * Maps a MessageModel to a MessageResult by delegating entirely to i_2.m.
 */
package com.elritix.data.preference

import com.facebook.appevents.i_2
import com.elritix.common.network.model.MessageModel
import pe.MessageResult

internal object SaveUserPrefersMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        return i_2.m(it)
    }
}
