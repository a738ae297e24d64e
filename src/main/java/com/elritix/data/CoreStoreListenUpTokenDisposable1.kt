/*
 * Copies a newly received UserEntity into the shared CoreStore: token, domain user, id and VIP
 * flag. It then clears the new-user flag for accounts registered more than a week ago.
 */
package com.elritix.data

import com.bumptech.glide.c_2
import kotlin.jvm.internal.Lambda
import vd.UserEntity

internal class CoreStoreListenUpTokenDisposable1(private val store: CoreStore) : Lambda<Unit>(1), Function1<UserEntity, Unit> {
    override fun invoke(p1: UserEntity) {
        val token = p1.token
        store.token = token
        // A null token is kept as null in the store but passed to the protocol stack as an empty
        // string.
        store.protocolStack.updateToken(token ?: "")
        store.user = c_2.toDomainUser(p1)
        store.count = p1.id
        // Active only when vipState is 9 and the expiry, in seconds, is still later than the
        // current time.
        store.isActive = p1.vipState == 9 && p1.vipExpireTime > System.currentTimeMillis() / 1000
        // Users registered more than a week ago are no longer new
        val weekAgo = (System.currentTimeMillis() - 7 * 24 * 3600 * 1000) / 1000
        if (p1.registerTime < weekAgo) {
            store.tokenDao.putBoolean("is_new_user", false)
        }
    }
}
