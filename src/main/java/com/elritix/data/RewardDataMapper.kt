package com.elritix.data

import com.elritix.data.network.model.AdRewardModel
import model.Reward

object RewardDataMapper {

    /** Premium is the bonus coin; any coin earned means the user's balance must be reloaded. */
    fun transform(model: AdRewardModel): Reward =
        Reward(coin = model.coin, bonusCoin = model.premium, needsSync = model.coin > 0 || model.premium > 0)
}
