/*
 * Builds a reward ranking from the fan-rank response. Each reward entry is converted, while total
 * and myRank are copied as they are.
 */
package com.elritix.data

import com.elritix.data.network.model.FanRanksListModel
import model.BookRewardList
import mapper.toBookReward

object GetBookRewardRankingLambda1 : Function1<FanRanksListModel, BookRewardList> {
    override fun invoke(it: FanRanksListModel) : BookRewardList {
        return BookRewardList(it.rewards.map { it.toBookReward() }, it.total, it.myRank)
    }
}
