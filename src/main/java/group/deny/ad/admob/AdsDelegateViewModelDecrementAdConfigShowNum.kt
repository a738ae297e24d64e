/*
 * Lowers the stored show count for a page on the IO dispatcher, then signals the "ads" change.
 */
package group.deny.ad.admob

import com.elritix.common.transform.DataChangedNotifier
import com.elritix.data.AdsDataRepository
import com.elritix.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//更新显示次数
internal suspend fun AdsDelegateViewModel2.decrementAdConfigShowNumInBackground(nowPage: String) {
    withContext(Dispatchers.IO) {
        // The cast fails with ClassCastException if the repository is of another type.
        val dataManager = (repository as AdsDataRepository).store
        val adConfigStore = dataManager.localDataSource
        val userId = dataManager.getUserId()
        (adConfigStore.databaseHolder.database as AppDatabase).adsConfigDao()
            .decrementShowNum(System.currentTimeMillis(), nowPage, userId)
        // Notify only after the DAO call returns, so listeners reload the updated counts.
        DataChangedNotifier.notifyChanged("ads")
    }
}
