/*
 * Turns each recharge entry of a VIP detail model into a VipProduct, keeping their order.
 */
package com.elritix.data

import com.elritix.data.network.model.UserVIPInfoDetailModel
import mapper.toVipProduct
import pe.VipProduct

object UserVipProductsMapper : (UserVIPInfoDetailModel) -> List<VipProduct> {
    override fun invoke(it: UserVIPInfoDetailModel) = it.recharges.map { it.toVipProduct() }
}
