/*
 * Does the same conversion as SaveUserPrefersMapper: a MessageModel becomes a MessageResult
 * through i_2.m.
 */
package com.elritix.data.preference

import com.facebook.appevents.i_2
import com.elritix.common.network.model.MessageModel
import pe.MessageResult

internal object SaveUserReadingPrefersMapper : (MessageModel) -> MessageResult {
    override fun invoke(it: MessageModel): MessageResult {
        return i_2.m(it)
    }
}
