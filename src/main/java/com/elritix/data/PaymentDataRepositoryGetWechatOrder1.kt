/*
 * Produces a WechatOrder from its no-argument constructor for each WechatPayModel passed in.
 */
package com.elritix.data

import com.elritix.data.network.model.WechatPayModel
import kotlin.jvm.internal.Lambda
import pe.WechatOrder

internal object PaymentDataRepositoryGetWechatOrder1 : Lambda<WechatOrder>(1), Function1<WechatPayModel, WechatOrder> {
    override fun invoke(p1: WechatPayModel): WechatOrder = WechatOrder()
}
