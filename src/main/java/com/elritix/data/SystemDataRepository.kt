/*
 * Keeps small app settings in the key/value cache and wraps a few system requests. The ad switch
 * is stored as JSON under "ad_switch", written by `saveAdSwitch` and read back by `getAdSwitch`
 * with the same generated Moshi adapter. `checkUpdate` and `bindAppId` each build a network
 * request and map its response through a RepositoryFunctionAdapter.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.v5_2
import com.elritix.common.network.model.MessageModel
import com.elritix.common.transform.TransformSchedulers
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.AdSwitchModel
import com.elritix.data.network.model.AdSwitchModelJsonAdapter
import com.elritix.data.network.model.AppVersionModel
import domain.AdSwitch
import io.reactivex.internal.operators.single.e_2
import reactive.SingleStream
import repository.SystemRepository

class SystemDataRepository constructor(
    val coreStore: CoreStore
) : SystemRepository {

    override fun getAdSwitch(): AdSwitch {
        val cache = coreStore.cache
        val json = cache.m("ad_switch")
        // When the stored json is blank, a default is built: freeTime one day earlier
        // (86,400,000 ms), saveTime now, and both flags true.
        val model: AdSwitchModel = if (json.isBlank()) {
            AdSwitchModel(System.currentTimeMillis() - 86400000, System.currentTimeMillis(), true, true)
        } else {
            // If the adapter returns null, the no-argument AdSwitchModel is used instead of the
            // one-day default above.
            AdSwitchModelJsonAdapter((cache.b as CacheClient).moshi()).fromJson(json) ?: AdSwitchModel()
        }
        return AdSwitch(model.freeTime, model.saveTime, model.isHide, model.isFree)
    }

    override fun saveAdSwitch(
        freeTime: Long,
        saveTime: Long,
        isHide: Boolean,
        isFree: Boolean
    ) {
        val cache = coreStore.cache
        val model = AdSwitchModel(freeTime, saveTime, isHide, isFree)
        // Whatever is written here replaces the previous value, and getAdSwitch reads it back on
        // its next call.
        cache.u("ad_switch", AdSwitchModelJsonAdapter((cache.b as CacheClient).moshi()).toJson(model))
    }

    override fun checkUpdate(): e_2 {
        val request: SingleStream<AppVersionModel> = coreStore.network.api.checkUpdate()
        val transformer = TransformSchedulers.lazyTransformer
        val scheduled = v5_2.o(request, request) as SingleStream<*>
        return e_2(scheduled, RepositoryFunctionAdapter(8, CheckUpdateMapper), 2)
    }

    /** The update check under the name the settings screen calls it by. */
    fun fetchLatestVersion(): e_2 = checkUpdate()

    override fun bindAppId(
        appId: String?,
        distinctId: String,
        token: String?
    ): e_2 {
        // A null appId or token is sent as an empty string, and the second argument is always
        // empty.
        val request: SingleStream<MessageModel> = coreStore.network.api.bindAppId(
            appId.orEmpty(),
            "",
            distinctId,
            token.orEmpty()
        )
        val transformer = TransformSchedulers.lazyTransformer
        val scheduled = v5_2.o(request, request) as SingleStream<*>
        return e_2(scheduled, RepositoryFunctionAdapter(7, BindAppIdMapper), 2)
    }

    override fun saveChannel(channel: String) {
        with(coreStore.cache) {
            // Both keys are written only when the channel is not blank; otherwise the cache stays
            // unchanged.
            if (!channel.isBlank()) {
                // Only a non-blank channel marks the first channel update as done.
                v("is_first_update_channel", false)
                u("sensors_channel", channel)
            }
        }
    }

    override fun recordVipRewardsTime() {
        val cache = coreStore.cache
        val userId = coreStore.getUserId()
        // The key carries the user id, so each account keeps its own value; for example, user 7
        // uses "last_got_vip_rewards_time:7".
        cache.t(0L, "last_got_vip_rewards_time:$userId")
    }
}
