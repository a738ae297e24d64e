/*
 * Loads ad and H5 page configuration from a remote service, writes it into a local Room database
 * and exposes the cached rows as reactive streams for the current user id. The fetch methods
 * persist results in doOnSuccess, so the database-backed flows emit again only after a fetch
 * succeeds. Per-user bookkeeping values are read from the Analytics key-value store under keys
 * suffixed with the user id.
 */
package group.deny.ad.core

import analytics.Analytics
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.work.impl.model.t_2
import com.elritix.common.transform.ComposeTransformer
import group.deny.ad.core.database.AppDatabase
import group.deny.ad.core.network.AdRewardModel
import group.deny.ad.core.network.AdsConfigsModel
import group.deny.ad.core.network.H5ConfigsModel
import io.reactivex.Flowable
import io.reactivex.Single

class AdsDataRepository(private val adConfigStore: AdConfigStore) : AdRepository {

    /**
     * Fetch and update ads_config
     */
    fun fetchAdsConfig(): Single<AdsConfigsModel> {
        return adConfigStore.run {
            val single = remote.service
                .run {
                    // A user id above zero uses the per-user endpoint with argument 0, while an id
                    // of zero or below falls back to the guest endpoint.
                    if (userId() > 0) getAdsConfigs(0) else getGuestAdsConfigs()
                }
            single
                .map { AdsConfigsMapper.map(it) }
        }
            .doOnSuccess {
                // Writing here lets getAllConfigFlow re-emit the new rows, and the version is
                // stored only after both inserts have run.
                adConfigStore.database.adDao().run {
                    insertAll(it.configs)
                    insertConfig(it.config)
                }
                adConfigStore.putAdsConfigVersion(it.config.version)
            }
            .doOnError {
                // A failed fetch records only the attempt time and leaves the stored version
                // unchanged.
                adConfigStore.putAdsConfigUpdateTime(System.currentTimeMillis())
            }
    }

    /**
     * Return all ads config
     */
    fun getAllConfigFlow(): Flowable<AdsConfigsModel> {
        return adConfigStore.database.query {
            // The DAO returns a pair that is passed to AdsConfigsModel in reversed order, second
            // element first.
            adConfigStore.database.adDao().getAllConfigs(adConfigStore.userId())
        }
            .map { AdsConfigsModel(it.second, it.first) }
    }

    /**
     * Get ads config update time
     */
    override fun getAdsConfigUpdateTime(): Long {
        // The key is per user, so user 42 reads "ads_config_update_time:42".
        val key = "ads_config_update_time:" + adConfigStore.userId()
        return Analytics.instance().getLong(key)
    }

    /**
     * Get h5 config md5
     */
    override fun getH5ConfigMd5(): String {
        val key = "h5_config_md5:" + adConfigStore.userId()
        // A missing md5 comes back as an empty string rather than null.
        return Analytics.instance().getString(key) ?: ""
    }

    /**
     * Get h5 page config flow
     */
    fun getH5PageConfigFlow(): Flowable<H5ConfigsModel> {
        val database = adConfigStore.database
        val userId = adConfigStore.userId()
        val dao = (database.holder.instance as AppDatabase).h5ConfigDao()
        // Observes the h5_config rows of the current user
        val query = RoomSQLiteQuery.acquire("select * from h5_config where userId=?", 1)
        query.bindLong(1, userId.toLong())
        // The Flowable re-runs the query whenever the h5_config table is invalidated, so inserts
        // from getH5ResourceConfig reach subscribers.
        return RxRoom.createFlowable(dao.db, arrayOf("h5_config"), t_2(dao, 7, query))
            .map { configs -> H5ConfigsModel(configs) }
    }

    fun getH5ResourceConfig(): Single<H5ConfigsModel> {
        return adConfigStore.remote.service.getH5Configs()
            .map { H5ConfigsMapper.map(it) }
            .doOnSuccess {
                // Within one transaction, the user's old secret states are deleted before the new
                // ones are inserted, whereas the configs are only inserted.
                adConfigStore.database.transactionWrapper.runInTransactionSingle {
                    getH5SecretStateDao().run {
                        deleteH5SecretStateAllByUserId(adConfigStore.userId())
                        insertH5SecretStates(it.secrets)
                    }
                    getH5ConfigDao().insertH5Configs(it.configs)
                }
            }
    }

    /**
     * Get reward by ad result
     */
    fun getRewardByAd(adType: Int, adScene: Int): Single<AdRewardModel> {
        val single = adConfigStore.remote.service.getRewardByAd(adType, adScene)
            .doOnSuccess {
                // The store receives the raw response before the shared transformer and the mapper
                // run.
                adConfigStore.onAdReward(it)
            }
        return (ComposeTransformer<AdRewardModel>().apply(single) as Single<AdRewardModel>)
            .map { AdRewardMapper.map(it) }
    }
}
