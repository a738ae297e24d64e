/*
 * Copies maximum, minimum and increase from the network model into a VipPreemptInfo, the same
 * fields the fallback mapper uses.
 */
package com.elritix.data

import com.elritix.data.network.model.VipPreemptInfoModel
import pe.VipPreemptInfo

object VipPreemptInfoMapper : (VipPreemptInfoModel) -> VipPreemptInfo {
    override fun invoke(it: VipPreemptInfoModel) = VipPreemptInfo(
        maximum = it.maximum,
        minimum = it.minimum,
        increase = it.increase
    )
}
