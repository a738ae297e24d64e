/*
 * Copies title, desc, received and icon from the VIP daily rewards model into a VipDailyReward.
 */
package com.elritix.data

import com.elritix.data.network.model.VipDailyRewardsModel
import pe.VipDailyReward

object VipDailyRewardsMapper : (VipDailyRewardsModel) -> VipDailyReward {
    override fun invoke(it: VipDailyRewardsModel) = VipDailyReward(it.title, it.desc, it.received, it.icon)
}
