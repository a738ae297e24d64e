/*
 * Converts a RecentCollectModel into RecentCollect by passing it unchanged to
 * DialogRecommendMapper.toSimilarUnread.
 */
package com.elritix.data

import com.elritix.data.network.model.RecentCollectModel
import domain.RecentCollect
import zd.DialogRecommendMapper

internal object SimilarHotUnreadMapper : (RecentCollectModel) -> RecentCollect {
    override fun invoke(it: RecentCollectModel): RecentCollect {
        return DialogRecommendMapper.toSimilarUnread(it)
    }
}
