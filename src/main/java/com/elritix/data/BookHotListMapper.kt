/*
 * Converts a RecommendModel into a LotteryResult by delegating wholly to the toLotteryResult
 * extension, adding no logic.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel
import entity.LotteryResult
import mapper.toLotteryResult

object BookHotListMapper : (RecommendModel) -> LotteryResult {

    override fun invoke(recommend: RecommendModel): LotteryResult {
        return recommend.toLotteryResult()
    }
}
