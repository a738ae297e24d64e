/*
 * Converts a VIP owner network model through its toVipOwner extension.
 */
package com.elritix.data

import com.elritix.data.network.model.UserVipOwnerModel
import mapper.toVipOwner
import pe.VipOwner

object UserVipOwnerMapper : (UserVipOwnerModel) -> VipOwner {
    override fun invoke(it: UserVipOwnerModel) = it.toVipOwner()
}
