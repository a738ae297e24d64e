/*
 * Converts a daily rewards network model into a UserDailyReward that carries its coin and premium
 * values.
 */
package com.elritix.data

import com.elritix.data.network.model.DailyRewardsModel
import pe.UserDailyReward

object UserDailyRewardsMapper : (DailyRewardsModel) -> UserDailyReward {
    override fun invoke(it: DailyRewardsModel) = UserDailyReward(it.coin, it.premium)
}
