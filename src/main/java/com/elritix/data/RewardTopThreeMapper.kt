/*
 * Builds a RewardTopThree by copying each item's userId, amount, nickname and avatar into a
 * RewardTopThreeItem, then attaching total and text unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.RewardTopThreeModel
import oe.RewardTopThree
import oe.RewardTopThreeItem

/**
 * Transforms [RewardTopThreeModel] into [RewardTopThree].
 */
internal object RewardTopThreeMapper : (RewardTopThreeModel) -> RewardTopThree {
    override fun invoke(reward: RewardTopThreeModel): RewardTopThree {
        val item = reward.items.map {
            RewardTopThreeItem(it.userId, it.amount, it.nickname, it.avatar)
        }
        return RewardTopThree(item, reward.total, reward.text)
    }
}
