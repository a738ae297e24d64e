/*
 * Runs a side effect chosen by kind: 0 writes false to the report_ad_convert cache entry, 1 clears
 * the user DAO, and any other value cancels the balance refresh. target must be the matching
 * repository, or the cast throws.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase

class ActionRunnable(val target: Any, val kind: Int) : qf.a_2 {
    override fun run() {
        when (kind) {
            0 -> (target as BookmarkDataRepository).coreStore.cache.v("report_ad_convert", false)
            1 -> ((target as AuthDataRepository).store.database.holder.delegate as AppDatabase).userDao().clearAll()
            else -> (target as BookDataRepository).coreStore.cancelBalanceRefresh()
        }
    }
}
