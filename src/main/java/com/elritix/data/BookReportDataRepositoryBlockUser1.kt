/*
 * Converts a MessageModel response into a MessageResult by handing it to i_2.m, for use as a
 * one-argument mapping function.
 */
package com.elritix.data

import com.facebook.appevents.i_2
import com.elritix.common.network.model.MessageModel
import kotlin.jvm.internal.Lambda
import pe.MessageResult

internal object BookReportDataRepositoryBlockUser1 : Lambda<MessageResult>(1), Function1<MessageModel, MessageResult> {
    override fun invoke(p1: MessageModel): MessageResult = i_2.m(p1)
}
