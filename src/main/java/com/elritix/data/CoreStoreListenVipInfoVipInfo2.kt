/*
 * Sets store.hasVipPrivilege from a VipInfo: true only when isVip holds and expireAt is not blank,
 * so isVip with an empty expireAt gives false.
 */
package com.elritix.data

import kotlin.jvm.internal.Lambda
import pe.VipInfo

internal class CoreStoreListenVipInfoVipInfo2(private val store: CoreStore) : Lambda<Unit>(1), Function1<VipInfo, Unit> {
    override fun invoke(p1: VipInfo) {
        p1.toString()
        val expireAt = p1.expireAt
        store.hasVipPrivilege = p1.isVip && !expireAt.isBlank()
    }
}
