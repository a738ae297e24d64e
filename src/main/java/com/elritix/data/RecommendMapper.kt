/*
 * Converts a RecommendModel into a LotteryResult by delegating entirely to toLotteryResult.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel
import entity.LotteryResult
import mapper.toLotteryResult

object RecommendMapper : (RecommendModel) -> LotteryResult {

    override fun invoke(recommend: RecommendModel): LotteryResult {
        return recommend.toLotteryResult()
    }
}
