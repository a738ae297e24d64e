/*
 * On a token-expiry message, resets the shared CoreStore to a signed-out state: clears the id,
 * user and token, blanks the protocol stack's token, empties the account table and drops VIP
 * privilege.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import kotlin.jvm.internal.Lambda
import pe.MessageResult

internal class CoreStoreListenUpTokenExpired1(private val store: CoreStore) : Lambda<Unit>(1), Function1<MessageResult, Unit> {
    override fun invoke(p1: MessageResult) {
        store.count = 0
        store.user = null
        store.token = null
        store.protocolStack.updateToken("")
        (store.localDataSource.databaseProvider.database as AppDatabase).accountDao().clear()
        store.hasVipPrivilege = false
    }
}
