/*
 * Callback that cancels the core store's balance refresh when invoked.
 */
package com.evbetor.app.injection

internal object RepositoryProviderInject11 : () -> Unit {
    override fun invoke() {
        StoreProvider.coreStore.cancelBalanceRefresh()
    }
}
