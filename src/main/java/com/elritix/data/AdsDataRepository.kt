package com.elritix.data

import com.elritix.common.transform.ComposeTransformer
import com.elritix.data.network.model.AdRewardModel
import com.elritix.data.transform.CoreStoreTransformer
import repository.AdsRepository

/**
 * Ad config reads and writes are keyed by the value of getUserId() at the moment each method is
 * called.
 */
class AdsDataRepository(private val coreStore: CoreStore) : AdsRepository {

    /** The core store, as the ads view model reads it. */
    val store: CoreStore get() = coreStore

    /** When the ad configs were last fetched (ms) for the current user; 0 before any fetch. */
    fun getAdsConfigUpdateTime(): Long = coreStore.cache.getTime("ads_config_update_time:${coreStore.getUserId()}")

    // Logged-in users get their own config, guests get the default one.
    override fun fetchAdsConfig() =
        (if (coreStore.getUserId() > 0) {
            coreStore.network.api.getUserAdsConfig(0)
        } else {
            coreStore.network.api.getAdsConfig()
        })
            .map { AdsConfigDataMapper.transformer(it, coreStore.getUserId()) }
            .doOnSuccess {
                coreStore.database.adsConfig().insert(it)
                // Read back by getAdsConfigUpdateTime: the sync and the new-day check see when this user's configs came.
                coreStore.cache.saveTime(System.currentTimeMillis(), "ads_config_update_time:${coreStore.getUserId()}")
            }
            .doOnError { coreStore.cache.resetAdsConfigTime() }

    /**
     * Reads rows for the user id taken at call time. A later login needs a new call. Rows only
     * appear after fetchAdsConfig succeeds.
     */
    override fun getAllConfigFlow() =
        coreStore.database.adsConfig()
            .getAllData(coreStore.getUserId())
            .map { AdsConfigDataMapper.transform(it) }

    /**
     * CoreStoreTransformer is applied before ComposeTransformer, and the mapping runs last.
     */
    override fun getRewardByAd(pid: Int, sid: Int) =
        coreStore.network.api
            .getRewardByAd(pid, sid)
            .compose(CoreStoreTransformer<AdRewardModel>(coreStore))
            .compose(ComposeTransformer<AdRewardModel>())
            .map { RewardDataMapper.transform(it) }
}
