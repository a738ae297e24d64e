/*
 * Converts a RecommendModel into a LotteryResult through toLotteryResult, with no logic of its
 * own.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel
import entity.LotteryResult
import mapper.toLotteryResult

object RecommendWithCacheMapper : (RecommendModel) -> LotteryResult {

    override fun invoke(recommend: RecommendModel): LotteryResult {
        return recommend.toLotteryResult()
    }
}
