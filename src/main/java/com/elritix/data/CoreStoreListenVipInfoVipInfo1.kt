/*
 * Reads cached VIP details for the current user. The cache key comes from store.count and a fixed
 * prefix via v5_2.k, and the cached model is converted by ErrorResolver.toVipInfo.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.v5_2
import com.elritix.data.network.model.UserVipOwnerModel
import credentials.ErrorResolver
import kotlin.jvm.internal.Lambda
import pe.VipInfo

internal class CoreStoreListenVipInfoVipInfo1(private val store: CoreStore) : Lambda<VipInfo?>(0), Function0<VipInfo?> {
    override fun invoke(): VipInfo? {
        val cacheKey = v5_2.k(store.count, "vip_detail_info:user:")
        val entity: UserVipOwnerModel? = store.tokenDao.getVipOwner(cacheKey)
        // A missing cache entry yields null instead of a VipInfo.
        return entity?.let { ErrorResolver.toVipInfo(it) }
    }
}
