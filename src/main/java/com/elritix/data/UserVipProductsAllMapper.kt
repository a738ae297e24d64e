/*
 * Converts a VIP detail model into a VipProductAll through toVipProductAll.
 */
package com.elritix.data

import com.elritix.data.network.model.UserVIPInfoDetailModel
import mapper.toVipProductAll
import pe.VipProductAll

object UserVipProductsAllMapper : (UserVIPInfoDetailModel) -> VipProductAll {
    override fun invoke(it: UserVIPInfoDetailModel) = it.toVipProductAll()
}
