/*
 * Builds a VipPrivilegeInfo from the network model, turning each privilege entry into a
 * MemberPrivilege.
 */
package com.elritix.data

import com.elritix.data.network.model.VipPrivilegeInfoModel
import pe.MemberPrivilege
import pe.VipPrivilegeInfo

object UserPrivilegeInfoMapper : (VipPrivilegeInfoModel) -> VipPrivilegeInfo {
    override fun invoke(it: VipPrivilegeInfoModel): VipPrivilegeInfo {
        // Inside with(it), this local list shadows the model's own privileges, so the converted
        // list is the one passed.
        val privileges = it.privileges.map {
            MemberPrivilege(it.name, it.icon)
        }
        return with(it) {
            VipPrivilegeInfo(
                title, icon, level, desc, isVip, growth, privileges,
                nextGrowth, nextTitle, nextLevel, privilegeCount, nextPrivilegeCount
            )
        }
    }
}
