package com.elritix.data

import com.elritix.data.network.model.AdsConfigModel
import group.deny.ad.core.database.AdConfigEntity
import model.AdConfig

/** Ad configs between the network, the `ads_config` rows of a user and the domain model. */
object AdsConfigDataMapper {

    /** A new config starts with its whole show count left. */
    fun transformer(models: List<AdsConfigModel>, userId: Int): List<AdConfigEntity> = models.map {
        AdConfigEntity(
            id = it.adId,
            userId = userId,
            platform = it.platform,
            page = it.page,
            showNum = it.maxShowCount,
            totalNum = it.maxShowCount,
            interval = it.interval,
            advertisType = it.type,
        )
    }

    fun transform(rows: List<AdConfigEntity>): List<AdConfig> = rows.map {
        AdConfig(
            id = it.id,
            page = it.page,
            type = it.advertisType,
            remainCount = it.showNum,
            maxShowCount = it.totalNum,
            intervalSeconds = it.interval,
            lastShownTime = it.lastShowTime,
            reward = it.reward,
        )
    }
}
